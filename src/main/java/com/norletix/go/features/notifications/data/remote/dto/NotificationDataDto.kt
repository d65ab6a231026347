/*
 * Payload part of a notification. Every field is nullable, and the mapper reads only itemId and
 * subject.
 */
package com.norletix.go.features.notifications.data.remote.dto

data class NotificationDataDto(
    val itemId: Int? = null,
    val itemType: String? = null,
    val subject: String? = null
)
