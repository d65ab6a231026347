/*
 * Wraps the home event callback as a no-argument function that always sends HomeEvent.Refresh.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.HomeEvent

internal class RefreshAction(private val onEvent: (HomeEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(HomeEvent.Refresh)
}
