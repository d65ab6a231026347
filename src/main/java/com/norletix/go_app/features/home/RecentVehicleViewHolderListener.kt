/*
 * Callback a recent-vehicle row uses to report which vehicle was tapped.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.models.vehicle.Vehicle

interface RecentVehicleViewHolderListener {
    fun onVehicleSelected(vehicle: Vehicle)
}
