/*
 * Handles a back press on the vehicle list. If search is active, it leaves search mode; only
 * otherwise does it call the caller's back handler.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents

class BackNavigationAction(
    private val state: VehicleListState,
    private val event: (VehicleListEvent) -> Unit,
    private val navEvent: (VehicleNavEvents) -> Unit,
    private val onBackSelected: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        if (state.isSearchActive) {
            event(VehicleListEvent.ShowHideSearchScreen(false))
            // Restores the bottom navigation that OpenSearchAction hides when search opens.
            navEvent(VehicleNavEvents.ShowHideBottomNav(true))
            event(VehicleListEvent.SearchVehicle(""))
        } else {
            onBackSelected()
        }
    }
}
