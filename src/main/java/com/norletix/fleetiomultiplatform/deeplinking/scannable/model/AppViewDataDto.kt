/*
 * Serializable payload carrying the numeric resource id, read from the JSON key resource_id.
 */
package com.norletix.fleetiomultiplatform.deeplinking.scannable.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppViewDataDto(
    @SerialName(value = "resource_id")
    val resourceId: Long,
)
