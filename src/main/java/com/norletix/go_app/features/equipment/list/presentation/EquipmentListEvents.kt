/*
 * Defines the closed set of actions the equipment list screen can send, with payload-free actions
 * as data objects and those carrying a query, flag, option, key or serial number as data classes.
 */
package com.norletix.go_app.features.equipment.list.presentation

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Because the interface is sealed, a `when` over these events that has no else branch must list
 * every case, so adding an event forces each such handler to change.
 */
sealed interface EquipmentListEvents {
  data object GetEquipments : EquipmentListEvents

  data object ShowFeatureLimitAlert : EquipmentListEvents

  data object ReloadRequested : EquipmentListEvents

  /**
   * As a data class, two Search events with the same query compare equal.
   */
  data class Search(val searchQuery: String) : EquipmentListEvents

  data class Loading(val isLoading: Boolean) : EquipmentListEvents

  // Events related to the filter bottom sheet
  data class OnOptionClicked(val updatedItem: SelectorSheetOption) : EquipmentListEvents

  data class FilterSearchUpdate(val text: String) : EquipmentListEvents

  data object OnApplyClicked : EquipmentListEvents

  data object OnCancelClicked : EquipmentListEvents

  data object OnClearAllFilterSheetClicked : EquipmentListEvents

  data object OnSheetDismissed : EquipmentListEvents

  data class FilterItemClicked(val key: String) : EquipmentListEvents

  data object ClearFiltersClicked : EquipmentListEvents

  data class ShowEquipmentSerialNumberBottomSheet(val serialNumber: String) :
    EquipmentListEvents

  data class ShowEquipmentSerialNumberNotFoundState(val serialNumber: String) :
    EquipmentListEvents

  data object DismissEquipmentSerialNumberBottomSheet : EquipmentListEvents
}
