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
 * Same unread notification plus a long comment with showInlineComment set, which shows how comment text
 * wraps. The text itself says it stops at three lines and truncates after that.
 */
internal val NotificationItemLambda3: @Composable (() -> Unit) = {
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
            comment = "This is a comment that wraps to multiple lines. It will go " +
                "to three lines, but if it needs to wrap more it will truncate",
            showInlineComment = true,
        ),
        modifier = Modifier.fillMaxWidth(),
        onEvent = { _ -> /* Do nothing. */ },
    )
}
