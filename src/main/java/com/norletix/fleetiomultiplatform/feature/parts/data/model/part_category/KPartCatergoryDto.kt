package com.norletix.fleetiomultiplatform.feature.parts.data.model.part_category

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A part category of the account. Fields default to null.
 */
@Serializable
data class KPartCatergoryDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
