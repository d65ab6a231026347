package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

/**
 * Lambda to enable location services of the device by triggering the corresponding activity event.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 */
private class EnableLocationServicesClick(
    private val onActivityEvent: (ActivityEvents) -> Unit
) : () -> Unit {
    /**
     * Sent as an activity event, unlike dismissing the prompt, which goes out as a home event.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.EnableLocationServices)
}
