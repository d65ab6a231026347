/*
 * Holds one speed in both mph and km/h, unchecked for consistency.
 */
package com.norletix.go_app.features.tires.domain.model

data class Speed(
    val mph: Int,
    val kmh: Int,
)
