package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.HomeEvent

/**
 * Lambda to dismiss the location services prompt by triggering the corresponding home event.
 *
 * @property onEvent lambda to trigger the home event.
 */
private class DismissLocationServicesClick(
    private val onEvent: (HomeEvent) -> Unit
) : () -> Unit {
    /**
     * Sent as a home event rather than an activity event, unlike enabling.
     */
    override fun invoke() = onEvent(HomeEvent.DismissLocationServicesPrompt)
}
