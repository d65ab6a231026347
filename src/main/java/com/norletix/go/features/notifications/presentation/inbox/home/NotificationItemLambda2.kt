/*
 * Renders one NotificationItem from fixed sample values: an unread entry in the NOTIFICATION
 * category whose type uses the default paper background color and the notification drawable,
 * stretched to full width.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go.features.notifications.presentation.inbox.NotificationCategoryUiModel
import com.norletix.go.features.notifications.presentation.inbox.NotificationTypeUiModel
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.ThemeAccessor

/**
 * The onEvent lambda ignores every event, so acting on this item changes nothing; the three
 * positional arguments after the type are passed as -1 and two empty strings.
 */
internal val NotificationItemLambda2: @Composable (() -> Unit) = {
    NotificationItem(
        notification = NotificationUiModel(
            1,
            title = "Alex Sample commented on WO #1234 for AL358.",
            notificationCategory = NotificationCategoryUiModel.NOTIFICATION,
            notificationType = NotificationTypeUiModel(
                color = ThemeAccessor.colors.fills.background.default.paper,
                icon = R.drawable.notification,
            ),
            -1,
            "",
            "",
            isRead = false,
            timeAgo = "2 hours ago",
        ),
        modifier = Modifier.fillMaxWidth(),
        onEvent = { _ -> /* Do nothing. */ },
    )
}
