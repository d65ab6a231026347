/*
 * Notification as received. The mapper reads a non-null readAt or archivedAt as the read or
 * archived flag, and does not use seenAt or updatedAt.
 */
package com.norletix.go.features.notifications.data.remote.dto

data class NotificationDto(
    val createdAt: String? = null,
    val data: NotificationDataDto? = null,
    val event: NotificationEventDto? = null,
    val id: Int? = null,
    val seenAt: String? = null,
    val readAt: String? = null,
    val updatedAt: String? = null,
    val archivedAt: String? = null
)
