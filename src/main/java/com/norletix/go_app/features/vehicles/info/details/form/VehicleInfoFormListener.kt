/*
 * Callback that receives the updated vehicle, which may be null, from the details form.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleInfoFormListener {
    fun vehicleUpdated(vehicle: Vehicle?)
}
