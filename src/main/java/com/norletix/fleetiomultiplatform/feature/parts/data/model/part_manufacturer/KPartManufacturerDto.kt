package com.norletix.fleetiomultiplatform.feature.parts.data.model.part_manufacturer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A part manufacturer of the account. Fields default to null.
 */
@Serializable
data class KPartManufacturerDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
