/*
 * Callback a vehicle row invokes with its vehicle when tapped.
 */
package com.norletix.go_app.features.vehicles.list

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleViewHolderListener {
    fun onVehicleSelected(vehicle: Vehicle)
}
