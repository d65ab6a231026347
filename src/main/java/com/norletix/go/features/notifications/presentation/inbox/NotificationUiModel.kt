/*
 * Holds one inbox row's display state: the mapped category and type models kept beside their raw
 * strings, plus read, archive, reveal and inline-comment flags.
 */
package com.norletix.go.features.notifications.presentation.inbox

/**
 * Only id, title, the two mapped models, itemId and the two raw strings are required; every other
 * field defaults to false, null or an empty string.
 */
data class NotificationUiModel(
    val id: Int,
    val title: String,
    val notificationCategory: NotificationCategoryUiModel,
    val notificationType: NotificationTypeUiModel,
    val itemId: Int,
    val rawNotificationCategory: String,
    val rawNotificationType: String,
    val isToday: Boolean = false,
    val isRead: Boolean = false,
    val userThumbnail: String? = null,
    val timeAgo: String? = null,
    val isLeadingRevealed: Boolean = false,
    val isTrailingRevealed: Boolean = false,
    val showInlineComment: Boolean = false,
    val comment: String = "",
    val deepLinkingAction: String = "",
    val isArchived: Boolean = false,
)
