/*
 * Opens vehicle search by hiding the bottom navigation and then showing the search screen.
 * BackNavigationAction reverses both steps.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents

class OpenSearchAction(
    private val navEvent: (VehicleNavEvents) -> Unit,
    private val event: (VehicleListEvent) -> Unit,
) : Function0<Unit> {

    override operator fun invoke() {
        navEvent(VehicleNavEvents.ShowHideBottomNav(false))
        event(VehicleListEvent.ShowHideSearchScreen(true))
    }
}
