/*
 * Looks up the vehicle's group in the group repository, returning null without any lookup when the
 * vehicle has no group.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun VehicleOverviewViewModel.fetchGroup(vehicle: Vehicle): Group? {
    val vehicleGroup = vehicle.group() ?: return null
    return groupRepository.get(vehicleGroup)
}
