/*
 * A vehicle status tied to an accountId, with a color and a default flag.
 */
package com.norletix.go_app.features.vehiclesv2.domain.model

data class VehicleStatus(
    val id: Int,
    val accountId: Int,
    val name: String,
    val default: Boolean,
    val color: String
)
