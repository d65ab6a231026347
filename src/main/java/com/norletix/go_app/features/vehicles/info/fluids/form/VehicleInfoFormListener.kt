/*
 * Callbacks for the fluids form: close it, or deliver the updated vehicle.
 */
package com.norletix.go_app.features.vehicles.info.fluids.form

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleInfoFormListener {
    fun dismissForm()
    fun vehicleUpdated(vehicle: Vehicle)
}
