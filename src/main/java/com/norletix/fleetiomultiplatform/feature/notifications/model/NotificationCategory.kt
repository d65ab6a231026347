/*
 * Models one notification-settings category decoded from JSON: its notification types, extra
 * settings, and optional display text and top-level toggle fields.
 */
package com.norletix.fleetiomultiplatform.feature.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys decode to empty lists or null.
 */
@Serializable
data class NotificationCategory(
    @SerialName("notification_types")
    val notificationTypes: List<NotificationTypeModel> = emptyList(),
    @SerialName("extraSettings")
    val extraSettings: List<ExtraSettingModel> = emptyList(),
    val title: String? = null,
    val label: String? = null,
    @SerialName("top_level_toggle_key")
    val topLevelToggleKey: String? = null,
    @SerialName("top_level_toggle_title")
    val topLevelToggleTitle: String? = null
)
