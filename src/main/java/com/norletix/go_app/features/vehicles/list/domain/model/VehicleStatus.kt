/*
 * Per-account vehicle status with a display colour and a default flag.
 */
package com.norletix.go_app.features.vehicles.list.domain.model

data class VehicleStatus(
    val id: Int,
    val accountId: Int,
    val name: String,
    val default: Boolean,
    val color: String,
)
