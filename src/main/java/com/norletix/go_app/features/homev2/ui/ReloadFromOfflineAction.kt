/*
 * Sends the home screen the ReloadFromOffline event whenever invoked, with no arguments.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.HomeEvent

internal class ReloadFromOfflineAction(
    private val onEvent: (HomeEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(HomeEvent.ReloadFromOffline)
}
