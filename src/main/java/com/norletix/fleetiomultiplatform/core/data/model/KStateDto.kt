/*
 * Serializable state holding an optional type and children, null when missing.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KStateDto(
    val type: String? = null,
    val children: List<KChildrenDto>? = null,
)
