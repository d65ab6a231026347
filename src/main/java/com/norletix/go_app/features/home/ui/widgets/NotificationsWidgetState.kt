/*
 * Carries the notifications to show under WidgetKey.NOTIFICATIONS, and defaults to an empty list.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel

class NotificationsWidgetState(
    val notifications: List<NotificationUiModel> = emptyList(),
) : WidgetState(
    WidgetKey.NOTIFICATIONS,
    2
)
