/*
 * Sends the ShowAllVehicles activity event each time the click is invoked, with no arguments or
 * state.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

private class ShowAllVehiclesClick(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : () -> Unit {
    override fun invoke() = onActivityEvent(ActivityEvents.ShowAllVehicles)
}
