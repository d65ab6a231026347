/*
 * Callback through which an alert row reports the tapped alert.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go_app.models.vehicle_alert.VehicleAlert

interface VehicleAlertViewHolderListener {
    fun onAlertClicked(vehicleAlert: VehicleAlert)
}
