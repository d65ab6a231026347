/*
 * Callbacks to the host of a vehicle assignment list: open an existing assignment of a vehicle, or
 * start adding one for that vehicle.
 */
package com.norletix.go_app.features.vehicle_assignments.list

import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

interface VehicleAssignmentListFragmentListener {
  fun showVehicleAssignment(vehicleAssignment: VehicleAssignment, vehicle: Vehicle)
  fun addVehicleAssignment(vehicle: Vehicle)
}
