/*
 * Callback that receives the non-null vehicle after the loan form updates it.
 */
package com.norletix.go_app.features.vehicles.info.loan.form

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleInfoFormListener {
    fun vehicleUpdated(vehicle: Vehicle)
}
