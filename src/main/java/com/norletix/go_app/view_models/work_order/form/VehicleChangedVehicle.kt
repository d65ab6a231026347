/*
 * Fetches the stored vehicle record for a changed vehicle by its id.
 */
package com.norletix.go_app.view_models.work_order.form

import androidx.lifecycle.LiveDataScope
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun vehicleChangedVehicle(
    model: WorkOrderFormViewModel,
    vehicle: Vehicle,
    scope: LiveDataScope<NetworkState<Vehicle>>
): Vehicle {
    // A vehicle with no id throws IllegalStateException, and a null repository result throws
    // NullPointerException through !!.
    val vehicleId = vehicle.id ?: error("vehicle id is null")
    return model.vehicleRepository.getVehicle(vehicleId)!!
}
