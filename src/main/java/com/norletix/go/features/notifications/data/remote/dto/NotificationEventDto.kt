/*
 * Decoded notification event: optional scalars, comment metadata, and untyped item and triggeredBy
 * maps.
 */
package com.norletix.go.features.notifications.data.remote.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only triggeredBy lacks a default, so JSON missing that key fails to decode; the Any values need
 * a contextual serializer.
 */
@Serializable
data class NotificationEventDto(
    val eventType: String? = null,
    val id: Int? = null,
    val item: @Contextual Map<String, @Contextual Any?>? = null,
    val itemId: Int? = null,
    val itemType: String? = null,
    val triggeredBy: @Contextual Map<String, @Contextual Any?>?,
    val metadata: NotificationMetadataDto? = null,
    val status: String? = null,
    val eventNamespace: String? = null,
)
