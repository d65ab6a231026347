/*
 * Declares one callback per quick-add action offered from a vehicle overview. Each method takes
 * the vehicle that the new entry, or the loaded inspection forms, applies to.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go_app.models.vehicle.Vehicle

interface VehicleOverviewQuickAddListener {
    fun newFuelEntry(vehicle: Vehicle)
    fun newServiceEntry(vehicle: Vehicle)
    fun newIssue(vehicle: Vehicle)
    fun newWorkOrder(vehicle: Vehicle)
    fun newServiceReminder(vehicle: Vehicle)
    fun newMeterEntry(vehicle: Vehicle)
    fun loadInspectionForms(vehicle: Vehicle)
    fun newComment(vehicle: Vehicle)
}
