/*
 * Sends the home screen an event to dismiss the push notifications prompt when invoked.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.HomeEvent

internal class DismissPushNotificationsPromptAction(
    private val onEvent: (HomeEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(HomeEvent.DismissPushNotificationsPrompt)
}
