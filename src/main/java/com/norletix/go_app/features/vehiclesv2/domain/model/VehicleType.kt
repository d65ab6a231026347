/*
 * A vehicle type tied to an accountId, with a default flag and its vehicle count.
 */
package com.norletix.go_app.features.vehiclesv2.domain.model

data class VehicleType(
    val id: Int,
    val accountId: Int,
    val name: String,
    val default: Boolean,
    val vehiclesCount: Int
)
