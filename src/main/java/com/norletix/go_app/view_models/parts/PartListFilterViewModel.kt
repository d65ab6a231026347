/*
 * Keeps the chosen sort option and availability filter for the parts list and republishes rows
 * built from them whenever either one changes. Each setter writes its field first and then sets
 * reloadView to Unit, and the switchMap behind listData reads both fields when that value arrives
 * and builds the rows with PartListFilterBuilder. Because reloadView starts empty, listData emits
 * nothing until load or one of the update methods has run.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListFilterBuilder
import com.norletix.go_app.features.parts.list_filter.PartListSortOption
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class PartListFilterViewModel
@Inject
constructor() : ViewModel() {

    // These defaults stay in effect until load or an update method replaces them, so the getters
    // return them before any load.
    private var selectedSortBy: PartListSortOption = PartListSortOption.defaultSortOption()
    private var selectedAvailabilityFilter: PartListAvailabilityFilterOption = PartListAvailabilityFilterOption.defaultAvailabilityFilterOption()

    private val reloadView = MutableLiveData<Unit>()

    // The fields are read when reloadView emits, not when it is set up, so the rows always match
    // the latest assignments.
    val listData: LiveData<List<ListData>> = reloadView.switchMap {
        MutableLiveData(
            PartListFilterBuilder().buildDetails(
                selectedSortBy = selectedSortBy,
                selectedAvailabilityFilter = selectedAvailabilityFilter
            )
        )
    }

    fun load(sortBy: PartListSortOption, availabilityFilter: PartListAvailabilityFilterOption) {
        selectedSortBy = sortBy
        selectedAvailabilityFilter = availabilityFilter

        // Setting Unit emits even when the options are unchanged, so every call rebuilds the rows.
        reloadView.value = Unit
    }

    fun updateSelectedAvailibilityFilter(availabilityFilter: PartListAvailabilityFilterOption) {
        selectedAvailabilityFilter = availabilityFilter
        reloadView.value = Unit
    }

    fun updateSortBy(sortBy: PartListSortOption) {
        selectedSortBy = sortBy
        reloadView.value = Unit
    }

    fun selectedAvailibilityFilter(): PartListAvailabilityFilterOption {
        return selectedAvailabilityFilter
    }

    fun selectedSortBy(): PartListSortOption {
        return selectedSortBy
    }
}
