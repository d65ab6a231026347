/*
 * Callback through which the specs form passes its host an updated vehicle.
 */
package com.norletix.go_app.features.vehicles.info.specs.form

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleInfoSpecsFormListener {
    fun vehicleUpdated(vehicle: Vehicle)
}
