/*
 * Builds one fixed inbox row in the UI model: a work-order comment with its category, type color,
 * raw keys, relative time and comment text.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.ui.graphics.Color
import com.norletix.go.features.notifications.presentation.inbox.NotificationCategoryUiModel
import com.norletix.go.features.notifications.presentation.inbox.NotificationTypeUiModel
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel

/**
 * Sample inbox rows for the compose previews.
 */
internal object NotificationSamples {
    /**
     * Each call returns a new instance. The order number in the title and itemId both read 1234,
     * and rawNotificationCategory sits beside the WORK_ORDERS entry.
     */
    fun createSingleNotification(): NotificationUiModel = NotificationUiModel(
        id = 1,
        title = "Alex Sample commented on WO #1234 for AL358.",
        notificationCategory = NotificationCategoryUiModel.WORK_ORDERS,
        notificationType = NotificationTypeUiModel(color = Color(0xFF2E7D32)),
        itemId = 1234,
        rawNotificationCategory = "WorkOrder",
        rawNotificationType = "commented",
        timeAgo = "2 hours ago",
        comment = "Parts arrived, starting the repair this afternoon.",
    )
}
