/*
 * Defines a closed set of events: singleton objects for signals with no data, and data classes for
 * events that carry a string, a flag or a selected option. Because the interface is sealed, a
 * `when` over it can cover every case without an else branch, so adding an event requires updating
 * each such exhaustive `when`.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface EquipmentListEvents {
    object GetEquipments : EquipmentListEvents
    object ReloadRequested : EquipmentListEvents
    data class OnOptionClicked(val updatedItem: SelectorSheetOption) : EquipmentListEvents
    object OnApplyClicked : EquipmentListEvents
    object OnCancelClicked : EquipmentListEvents
    object OnClearAllFilterSheetClicked : EquipmentListEvents
    object ClearFiltersClicked : EquipmentListEvents
    /**
     * Data classes compare by value, so two events with the same payload are equal.
     */
    data class FilterItemClicked(val key: String) : EquipmentListEvents
    data class FilterSearchUpdate(val text: String) : EquipmentListEvents
    data class Search(val searchQuery: String) : EquipmentListEvents
    object OnSheetDismissed : EquipmentListEvents
    data class Loading(val isLoading: Boolean) : EquipmentListEvents
    object DismissEquipmentSerialNumberBottomSheet : EquipmentListEvents
    data class ShowEquipmentSerialNumberBottomSheet(val serialNumber: String) : EquipmentListEvents
    data class ShowEquipmentSerialNumberNotFoundState(val serialNumber: String) : EquipmentListEvents
}
