/*
 * Fetches the alerts for the given vehicle's id from the vehicle alert repository and returns them
 * as a list.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert

internal suspend fun VehicleOverviewViewModel.loadVehicleAlerts(vehicle: Vehicle): List<VehicleAlert> {
    return vehicleAlertRepository.getVehicleAlerts(
        vehicleId = vehicle.id,
    )
}
