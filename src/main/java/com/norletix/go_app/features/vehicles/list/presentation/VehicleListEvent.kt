/*
 * Lists the actions the vehicle list screen can send; since the interface is sealed, a when over
 * it can cover every case without an else branch.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface VehicleListEvent {
    object OnApplyClicked : VehicleListEvent

    object OnCancelClicked : VehicleListEvent

    object OnClearClicked : VehicleListEvent

    /**
     * Carries the key that names which filter was tapped.
     */
    data class OnFilterClicked(val key: String) : VehicleListEvent

    object ReloadEvent : VehicleListEvent

    data class SearchVehicle(val query: String) : VehicleListEvent

    /**
     * One event both shows and hides the search screen, depending on the flag.
     */
    data class ShowHideSearchScreen(val show: Boolean) : VehicleListEvent

    data class OnOptionClicked(
        val option: SelectorSheetOption
    ) : VehicleListEvent

    object OnSheetDismissed : VehicleListEvent

    data class OnSearchTextUpdated(val text: String) : VehicleListEvent

    object OnFilterChipClearAllClicked : VehicleListEvent

    object ShowFeatureLimitAlert : VehicleListEvent
}
