/*
 * Fetches the vehicle's current assignment and posts it, paired with the vehicle, as a
 * VehicleAssignmentForm event on editSelectedVehicleAssignment so the assignment can be edited.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun VehicleOverviewViewModel.getVehicleAssignmentForm(vehicle: Vehicle) {
    val vehicleAssignment = vehicleAssignmentRepository.getCurrent(vehicleId = vehicle.id)
    editSelectedVehicleAssignment.postValue(
        SingularEvent(VehicleOverviewViewModel.VehicleAssignmentForm(vehicle, vehicleAssignment)),
    )
}
