package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

/**
 * Lambda to view all shops by triggering the corresponding activity event.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 */
private class ViewAllShopsClick(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : () -> Unit {
    /**
     * Takes no arguments, so each call emits ViewAllShops with no shop attached.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.ViewAllShops)
}
