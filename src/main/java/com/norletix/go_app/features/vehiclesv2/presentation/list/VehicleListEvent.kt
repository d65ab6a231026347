/*
 * Defines vehicle list screen events as types nested in one interface. Events without data are
 * singleton objects, while events that carry a filter key, text, option or flag are data classes.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

interface VehicleListEvent {
    object ReloadEvent : VehicleListEvent
    data class OnFilterClicked(val key: String) : VehicleListEvent
    object OnCancelClicked : VehicleListEvent
    object OnSheetDismissed : VehicleListEvent
    object OnClearClicked : VehicleListEvent
    data class OnSearchTextUpdated(val text: String) : VehicleListEvent
    data class OnOptionClicked(val option: SelectorSheetOption) : VehicleListEvent
    /**
     * One event covers both showing and hiding the search screen, chosen by the show flag.
     */
    data class ShowHideSearchScreen(val show: Boolean) : VehicleListEvent

    data class SearchVehicle(val query: String) : VehicleListEvent

    object OnFilterChipClearAllClicked : VehicleListEvent

    object OnApplyClicked : VehicleListEvent
}
