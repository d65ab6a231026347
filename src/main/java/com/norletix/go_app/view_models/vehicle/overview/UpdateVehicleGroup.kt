/*
 * Moves the view model's current vehicle into the given group and returns the vehicle that the
 * repository gives back.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun VehicleOverviewViewModel.updateVehicleGroup(group: Group): Vehicle {
    // The custom fields are cleared in place before the update, so the vehicle is sent without
    // them.
    vehicle.customFields?.clear()
    return vehicleRepository.updateGroup(vehicle, group)
}
