/*
 * Holds one notification type's label, hint, and per-channel email and mobile-push values.
 */
package com.norletix.fleetiomultiplatform.feature.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings, while an explicit JSON null stays null.
 */
@Serializable
data class NotificationTypeModel(
    val label: String? = "",
    val hint: String? = "",
    val email: String? = "",
    @SerialName("push_mobile")
    val pushMobile: String? = ""
)
