/*
 * Callbacks the host of a vehicle assignment detail screen receives.
 */
package com.norletix.go_app.features.vehicle_assignments.detail

interface VehicleAssignmentDetailListener {

  fun vehicleAssignmentUpdated()

  fun vehicleAssignmentDeleted()


}
