package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go_app.views.dialog.search.FilterViewHolder

abstract class FilterableListViewModel : ViewModel() {
    abstract val counts: LiveData<Counts>

    protected val updateFilterList = MutableLiveData(true)

    abstract var selectedFilter: Filter

    /**
     * Every value posted to updateFilterList rebuilds the models; the initial true builds them on
     * first observation (made on first use, after the subclass has set up what the models read).
     */
    val filterList by lazy { updateFilterList.switchMap { MutableLiveData(buildFilterUIModels()) } }

    /**
     * Call after counts load, so buildFilterUIModels runs again with them.
     */
    fun countsLoaded() {
        updateFilterList.value = true
    }

    abstract fun buildFilterUIModels(): List<FilterViewHolder.Model>
}
