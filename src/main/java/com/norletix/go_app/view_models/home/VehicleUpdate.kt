/*
 * Clears the vehicle's custom fields in place, changing the caller's object, then returns the
 * repository's update result.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.vehicle.Vehicle

internal class VehicleUpdate(
    private val vehicle: Vehicle,
    private val model: HomeViewModel
) {
    suspend fun run(): Vehicle {
        vehicle.customFields?.clear()
        return model.vehicleRepository.update(vehicle)
    }
}
