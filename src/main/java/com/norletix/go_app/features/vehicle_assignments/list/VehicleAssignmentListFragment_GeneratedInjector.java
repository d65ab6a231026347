/*
 * Declares the method through which a VehicleAssignmentListFragment receives its injected
 * dependencies.
 */
package com.norletix.go_app.features.vehicle_assignments.list;

public interface VehicleAssignmentListFragment_GeneratedInjector {
  void injectVehicleAssignmentListFragment(VehicleAssignmentListFragment vehicleAssignmentListFragment);
}
