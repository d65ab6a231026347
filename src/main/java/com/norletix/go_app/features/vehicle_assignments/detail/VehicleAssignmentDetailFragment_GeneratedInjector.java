/*
 * Declares the method through which a VehicleAssignmentDetailFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.vehicle_assignments.detail;

public interface VehicleAssignmentDetailFragment_GeneratedInjector {
  void injectVehicleAssignmentDetailFragment(
      VehicleAssignmentDetailFragment vehicleAssignmentDetailFragment);
}
