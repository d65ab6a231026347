/*
 * Callback through which the purchase form passes its host an updated vehicle.
 */
package com.norletix.go_app.features.vehicles.info.purchase.form

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleInfoPurchaseFormListener {
    fun vehicleUpdated(vehicle: Vehicle)
}
