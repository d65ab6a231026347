/*
 * Opens the equipment type selector bottom sheet: a paged list of types matching the search text,
 * mapped to UI state, replaces the sheet's options, and the pending selections start from the
 * current type filter. The update repeats in a compare-and-set loop until no other write comes
 * between reading and swapping.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.equipment.list.data.mapper.toUiState
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.map

internal suspend fun EquipmentListViewModel.loadEquipmentTypeData(text: String) {
    while (true) {
        val oldState = _equipmentListState.value
        // cachedIn(viewModelScope) lets repeated collection reuse the loaded pages for as long as
        // the view model lives.
        val newState = oldState.filterState.selectorSheetState.copy(
            optionsState = OptionsState.Success,
            options = hashMapOf(),
            pageableOptions = equipmentUseCases.getEquipmentTypes(
                EquipmentParameters(text).queryEquipmentType()
            ).map { pagingData ->
                pagingData.map { it.toUiState() }
            }.cachedIn(viewModelScope),
        )

        if (_equipmentListState.compareAndSet(
                expect = oldState,
                update = oldState.copy(
                    showBottomSheet = true,
                    filterState = oldState.filterState.copy(
                        selectorSheetState = newState,
                    ),
                    updatedSelections = oldState.filterSelection.equipmentTypeFilter,
                ),
            )
        ) {
            // Returns after the first successful swap; a failed comparison loops back and rebuilds
            // from the fresh state.
            return
        }
    }
}
