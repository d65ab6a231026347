/*
 * Opens the equipment status selector bottom sheet: a paged list of statuses matching the search
 * text, mapped to UI items, replaces the sheet's options, and the pending selections start from
 * the current status filter. The shared list state is updated in a compare-and-set retry loop, so
 * a concurrent write causes a retry and is not overwritten.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go.common.global.utils.coroutines.RunContext
import com.norletix.go_app.features.equipment.list.data.mapper.toUiStatus
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal suspend fun EquipmentListViewModel.loadEquipmentStatusData(runContext: RunContext, text: String) {
    // Each attempt rereads the state and rebuilds the cached paging flow, and repeats until the
    // swap succeeds.
    while (true) {
        val oldState = _equipmentListState.value
        val newState = oldState.filterState.selectorSheetState.copy(
            optionsState = OptionsState.Success,
            options = hashMapOf(),
            pageableOptions = equipmentUseCases.getEquipmentStatus(
                EquipmentParameters(text).queryEquipmentStatus()
            ).map { pagingData ->
                pagingData.map { it.toUiStatus() }
            }.cachedIn(viewModelScope),
        )

        // This succeeds only if the state still equals the snapshot read above.
        if (_equipmentListState.compareAndSet(
                expect = oldState,
                update = oldState.copy(
                    showBottomSheet = true,
                    filterState = oldState.filterState.copy(
                        selectorSheetState = newState,
                    ),
                    updatedSelections = oldState.filterSelection.equipmentStatusFilter,
                ),
            )
        ) {
            // Only after a successful swap does runContext get a callback that logs errors through
            // Timber.
            runContext.onError { Timber.e(it) }
            return
        }
    }
}
