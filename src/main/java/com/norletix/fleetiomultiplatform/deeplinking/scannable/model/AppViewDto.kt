/*
 * Serializable view record that maps JSON template_id to templateId, with a url and a nested
 * AppViewDataDto payload.
 */
package com.norletix.fleetiomultiplatform.deeplinking.scannable.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppViewDto(
    @SerialName(value = "template_id")
    val templateId: String,

    val url: String,

    val data: AppViewDataDto,
)
