/*
 * Declares the method through which a VehicleAssignmentFormFragment receives its dependencies.
 */
package com.norletix.go_app.features.vehicle_assignments.form;

public interface VehicleAssignmentFormFragment_GeneratedInjector {
  void injectVehicleAssignmentFormFragment(
      VehicleAssignmentFormFragment vehicleAssignmentFormFragment);
}
