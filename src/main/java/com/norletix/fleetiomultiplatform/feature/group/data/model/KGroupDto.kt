/*
 * Serializable shape of a group record; every field is nullable with a null default, so JSON
 * missing a key still decodes.
 */
package com.norletix.fleetiomultiplatform.feature.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KGroupDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("default")
    val default: Boolean? = null,
    @SerialName("parent_id")
    val parentId: Int? = null,
    val ancestry: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
)
