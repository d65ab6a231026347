package com.norletix.go_app.features.vehicles.info.fluids.form;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoFluidsFormFragment.
 */
public interface VehicleInfoFluidsFormFragment_GeneratedInjector {
  void injectVehicleInfoFluidsFormFragment(VehicleInfoFluidsFormFragment vehicleInfoFluidsFormFragment);
}
