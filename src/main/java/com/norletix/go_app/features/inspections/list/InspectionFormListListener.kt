/*
 * Declares one host callback, showInspectionHistory, taking a non-null Vehicle.
 */
package com.norletix.go_app.features.inspections.list

import com.norletix.go_app.models.vehicle.Vehicle

interface InspectionFormListListener {
    fun showInspectionHistory(vehicle: Vehicle)
}
