/*
 * Serializable notification setting with a required key; label, hint and notes default to empty
 * strings.
 */
package com.norletix.fleetiomultiplatform.feature.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class ExtraSettingModel(
    val key: String,
    val label: String? = "",
    val hint: String? = "",
    val notes: String = ""
)
