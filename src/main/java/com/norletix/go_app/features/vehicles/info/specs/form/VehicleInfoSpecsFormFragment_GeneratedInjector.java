/*
 * Declares the one method that injects dependencies into a given VehicleInfoSpecsFormFragment
 * instance.
 */
package com.norletix.go_app.features.vehicles.info.specs.form;

public interface VehicleInfoSpecsFormFragment_GeneratedInjector {
  void injectVehicleInfoSpecsFormFragment(
      VehicleInfoSpecsFormFragment vehicleInfoSpecsFormFragment);
}
