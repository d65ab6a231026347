/*
 * Serializable position fix whose coordinates, altitude, accuracy and speed each default to null
 * when absent.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable

@Serializable
data class GeolocationRecord(
    val accuracy: Double? = null,
    val altitude: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val speed: Double? = null
)
