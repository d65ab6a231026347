/*
 * Decodes the JSON object whose "schema" array holds the notification categories.
 */
package com.norletix.fleetiomultiplatform.feature.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "schema" key yields an empty list.
 */
@Serializable
data class NotificationSchemaDto(
    @SerialName("schema")
    val categories: List<NotificationCategory> = emptyList()
)
