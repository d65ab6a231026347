/*
 * Wraps one optional text value for JSON decoding.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

/**
 * An empty JSON object decodes with text set to null.
 */
@Serializable
data class KChildrenDto(
    val text: String? = null,
)
