/*
 * Serializable measurement-unit record; every field defaults to null, so absent keys decode as
 * null.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KMeasurementUnitDto(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val symbol: String? = null,
)
