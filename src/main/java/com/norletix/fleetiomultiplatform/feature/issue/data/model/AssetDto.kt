/*
 * Holds an asset decoded with kotlinx.serialization; each field is null when its JSON key is
 * absent.
 */
package com.norletix.fleetiomultiplatform.feature.issue.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetDto(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("image_url_medium")
    val imageUrlMedium: String? = null
)
