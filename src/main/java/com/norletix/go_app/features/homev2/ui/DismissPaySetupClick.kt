/*
 * Dismisses the pay setup prompt on a tap, then asks the home screen to refresh.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.homev2.HomeEvent

private class DismissPaySetupClick(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val onEvent: (HomeEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The dismiss event is sent first, and Refresh is requested after it.
        onActivityEvent(ActivityEvents.DismissPaySetup)
        onEvent(HomeEvent.Refresh)
    }
}
