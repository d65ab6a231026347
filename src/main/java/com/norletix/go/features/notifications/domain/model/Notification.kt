/*
 * Immutable notification record that keeps the parsed category and type alongside their raw
 * strings, with read, archive and display fields defaulted.
 */
package com.norletix.go.features.notifications.domain.model

/**
 * Only id, title, both enums, itemId and the two raw strings are required; every other field has a
 * default.
 */
data class Notification(
    val id: Int,
    val title: String,
    val notificationCategory: NotificationCategory,
    val notificationType: NotificationType,
    val itemId: Int,
    val rawNotificationCategory: String,
    val rawNotificationType: String,
    val isToday: Boolean = false,
    val isRead: Boolean = false,
    val userThumbnail: String? = null,
    val timeAgo: String? = null,
    val showInlineComment: Boolean = false,
    val comment: String = "",
    val status: String = "",
    val deepLinkingAction: String = "",
    val isArchived: Boolean = false,
)
