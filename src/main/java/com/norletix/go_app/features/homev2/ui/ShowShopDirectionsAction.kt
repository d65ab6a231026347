/*
 * Sends the ShowShopDirections activity event on each call; no shop is passed with it.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents

internal class ShowShopDirectionsAction(
    private val onActivityEvent: (ActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() = onActivityEvent(ActivityEvents.ShowShopDirections)
}
