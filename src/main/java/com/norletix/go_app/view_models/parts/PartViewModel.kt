package com.norletix.go_app.view_models.parts

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListSortOption
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go.common.session.services.SessionService
import javax.inject.Inject

class PartViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val _onReloadPart = MutableLiveData<Event<Int>>()

    val onReloadPart: LiveData<Event<Int>>
        get() = _onReloadPart

    /**
     * This uses LiveData.setValue, so it must run on the main thread. Each call wraps the id in a
     * new Event.
     */
    fun reloadPart(id: Int) {
        _onReloadPart.value = Event(id)
    }

    /** The part list's sort and availability filter, as chosen in the filter dialog. */
    data class ListFilters(
        val sortBy: PartListSortOption,
        val availabilityFilter: PartListAvailabilityFilterOption
    )

    // The choices the filter dialog opens with: those saved in the session until the dialog saves
    // new ones.
    private val session = SessionService(application)

    var selectedSortBy: PartListSortOption =
        session.partListSort ?: PartListSortOption.defaultSortOption()
        private set

    var selectedAvailabilityFilter: PartListAvailabilityFilterOption =
        session.partAvailabilityFilter ?: PartListAvailabilityFilterOption.defaultAvailabilityFilterOption()
        private set

    private val _onUpdateListFilters = MutableLiveData<SingularEvent<ListFilters>>()
    val onUpdateListFilters: LiveData<SingularEvent<ListFilters>>
        get() = _onUpdateListFilters

    // Keeps the dialog's choices and hands them to the part list, which applies and saves them.
    fun updateFilters(sortBy: PartListSortOption, availabilityFilter: PartListAvailabilityFilterOption) {
        selectedSortBy = sortBy
        selectedAvailabilityFilter = availabilityFilter
        _onUpdateListFilters.value = SingularEvent(ListFilters(sortBy, availabilityFilter))
    }
}
