/*
 * Callback through which a host receives the vehicle the user picked.
 */
package com.norletix.go_app.views.dialog.select.types.vehicle

import com.norletix.go_app.models.vehicle.Vehicle

interface SelectVehicleFragmentListener {
    fun onVehicleSelected(vehicle: Vehicle)
}
