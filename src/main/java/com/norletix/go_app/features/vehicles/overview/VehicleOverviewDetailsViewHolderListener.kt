/*
 * Receives taps on a selectable vehicle details row in the overview.
 */
package com.norletix.go_app.features.vehicles.overview

interface VehicleOverviewDetailsViewHolderListener {
    fun showVehicleInfo()
}
