/*
 * Routes one list-screen event to the matching view model call. Each instance wraps a single event
 * and acts as a suspending function of a coroutine scope, so invoking it once dispatches that
 * event. Some events carry data: a filter key, an updated option, search text or a serial number.
 * That data is passed on as the argument.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import kotlinx.coroutines.CoroutineScope

internal class EquipmentListEventHandler(
    private val event: EquipmentListEvents,
    private val viewModel: EquipmentListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke (scope: CoroutineScope) {
        // The scope parameter is not used by any branch. An event type that is not listed falls
        // into the empty else branch and is ignored, so a new event does nothing until a branch is
        // added here.
        when (event) {
            is EquipmentListEvents.ReloadRequested -> viewModel.onReloadRequested()
            is EquipmentListEvents.GetEquipments -> viewModel.getEquipments()
            is EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet -> viewModel.dismissEquipmentSerialNumberBottomSheet()
            is EquipmentListEvents.ClearFiltersClicked -> viewModel.clearFiltersEvent()
            is EquipmentListEvents.FilterItemClicked -> viewModel.filterSelectedEvent(event.key)
            is EquipmentListEvents.OnCancelClicked -> viewModel.onFilterSheetCancelButtonClicked()
            is EquipmentListEvents.OnOptionClicked -> viewModel.updateFiltersUserSelection(event.updatedItem)
            is EquipmentListEvents.OnSheetDismissed -> viewModel.onBottomSheetDismissed()
            is EquipmentListEvents.OnApplyClicked -> viewModel.onFilterSheetApplyButtonClicked()
            is EquipmentListEvents.FilterSearchUpdate -> viewModel.updateFilterSearchState(event.text)
            is EquipmentListEvents.OnClearAllFilterSheetClicked -> viewModel.clearSelectionFromFilterSheet()
            is EquipmentListEvents.ShowEquipmentSerialNumberBottomSheet -> viewModel.showEquipmentSerialNumberBottomSheet(event.serialNumber)
            is EquipmentListEvents.Search -> viewModel.onSearchQueryChanged(event.searchQuery)
            else -> {}
        }
    }
}
