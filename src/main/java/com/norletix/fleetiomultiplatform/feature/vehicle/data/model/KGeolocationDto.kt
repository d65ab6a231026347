/*
 * Serializable latitude/longitude pair whose coordinates may each be absent.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either coordinate is missing.
 */
@Serializable
data class KGeolocationDto(
    val latitude: Double? = null,
    val longitude: Double? = null
)
