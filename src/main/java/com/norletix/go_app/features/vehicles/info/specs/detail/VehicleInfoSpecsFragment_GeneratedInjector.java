/*
 * Declares the one method that injects dependencies into a given VehicleInfoSpecsFragment.
 */
package com.norletix.go_app.features.vehicles.info.specs.detail;

public interface VehicleInfoSpecsFragment_GeneratedInjector {
  void injectVehicleInfoSpecsFragment(VehicleInfoSpecsFragment vehicleInfoSpecsFragment);
}
