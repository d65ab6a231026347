/*
 * Callbacks to the host of a vehicle assignment form: one after an assignment is saved, and one to
 * add comments for an assignment and its vehicle.
 */
package com.norletix.go_app.features.vehicle_assignments.form

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

interface VehicleAssignmentFormFragmentListener {
  fun vehicleAssignmentSaved(vehicleAssignment: VehicleAssignment)
  fun addComments(vehicleAssignment: VehicleAssignment, vehicle: Vehicle)
}
