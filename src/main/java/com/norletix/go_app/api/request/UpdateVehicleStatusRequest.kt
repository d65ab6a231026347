/*
 * Carries one nullable vehicle status id for a vehicle status update.
 */
package com.norletix.go_app.api.request

data class UpdateVehicleStatusRequest(
    val vehicleStatusId: Int?
)
