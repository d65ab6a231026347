/*
 * Serializable wrapper for an optional list of KStateDto entries, null when absent.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KRichContentDto(
    val state: List<KStateDto>? = null
)
