/*
 * Serializable equipment record; each field defaults to null, so JSON missing any key still
 * decodes, and brand and model stay reassignable after decoding.
 */
package com.norletix.fleetiomultiplatform.feature.equipment.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KEquipmentDto(
    val id: Int? = null,
    val name: String? = null,
    var brand: String? = null,
    var model: String? = null,
    @SerialName("default_image_url")
    val defaultImageUrl: String? = null
)
