package com.norletix.go_app.features.vehicles.info.engine.form;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoEngineFormFragment.
 */
public interface VehicleInfoEngineFormFragment_GeneratedInjector {
  void injectVehicleInfoEngineFormFragment(VehicleInfoEngineFormFragment vehicleInfoEngineFormFragment);
}
