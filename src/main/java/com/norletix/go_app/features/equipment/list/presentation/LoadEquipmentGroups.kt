/*
 * Replaces the filter's selector sheet contents in one state update. Static options are cleared, a
 * paged flow of groups mapped to UI state is installed, and the sheet is opened with the current
 * group filter as the starting selection. The options state is set to Success before any page
 * loads.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// Loads the equipment groups matching the search term into the filter's selector sheet.
internal suspend fun EquipmentListViewModel.loadEquipmentGroups(searchTerm: String) {
    // update reruns this lambda if another writer changes the state first, so getGroups can be
    // called more than once for one load.
    _equipmentListState.update {
        val parameters = EquipmentParameters(searchTerm)
        // cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
        // querying again.
        it.copy(
            filterState = it.filterState.copy(
                selectorSheetState = it.filterState.selectorSheetState.copy(
                    optionsState = OptionsState.Success,
                    options = HashMap(),
                    pageableOptions = equipmentUseCases.getGroups(parameters.queryEquipmentGroup())
                        .map { groups ->
                            groups.map { group ->
                                group.toUiState()
                            }
                        }.cachedIn(viewModelScope),
                ),
            ),
            updatedSelections = it.filterSelection.equipmentGroupFilter,
            showBottomSheet = true,
        )
    }
}
