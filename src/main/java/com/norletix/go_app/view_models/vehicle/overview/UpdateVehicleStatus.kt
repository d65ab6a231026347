/*
 * Sends a status change for the current vehicle through the repository and returns the vehicle it
 * gives back.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_status.VehicleStatus

suspend fun VehicleOverviewViewModel.updateVehicleStatus(status: VehicleStatus?): Vehicle {
    // A null id throws before the repository is called.
    val id = vehicle.id?.toInt()
        ?: throw IllegalArgumentException("Unable to update without Vehicle ID")
    return vehicleRepository.updateVehicleStatus(id, status!!)
            ?: throw IllegalArgumentException("Unable to update without Vehicle ID")
}
