/*
 * Per-account vehicle type with a default flag and a vehicle count.
 */
package com.norletix.go_app.features.vehicles.list.domain.model

data class VehicleType(
    val id: Int,
    val accountId: Int,
    val name: String,
    val default: Boolean,
    val vehiclesCount: Int,
)
