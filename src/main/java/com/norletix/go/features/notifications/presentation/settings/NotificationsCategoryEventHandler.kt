/*
 * Adapts the category view model into a plain function of category events, so it can be passed
 * wherever an event callback is expected.
 */
package com.norletix.go.features.notifications.presentation.settings

import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryEvents
import com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryViewModel

internal class NotificationsCategoryEventHandler(
    private val receiver: NotificationsCategoryViewModel,
) : (NotificationsCategoryEvents) -> Unit {

    override fun invoke(event: NotificationsCategoryEvents) {
        receiver.onEvent(event)
    }
}
