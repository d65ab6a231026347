/*
 * Optional comment id and body carried in a notification event's metadata.
 */
package com.norletix.go.features.notifications.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationMetadataDto(
    val commentId: Int? = null,
    val commentBody: String? = null,
)
