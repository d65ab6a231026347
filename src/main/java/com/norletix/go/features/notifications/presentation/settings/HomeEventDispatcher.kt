/*
 * Adapts the home view model into a plain function so it can be passed wherever a home event
 * callback is expected; each invoke forwards the event unchanged.
 */
package com.norletix.go.features.notifications.presentation.settings

import com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeContract
import com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel

class HomeEventDispatcher(
    private val viewModel: NotificationsHomeViewModel,
) : (NotificationsHomeContract.Event) -> Unit {
    override fun invoke(event: NotificationsHomeContract.Event) {
        viewModel.onEvent(event)
    }
}
