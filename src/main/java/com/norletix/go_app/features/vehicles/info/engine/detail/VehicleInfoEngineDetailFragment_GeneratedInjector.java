package com.norletix.go_app.features.vehicles.info.engine.detail;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoEngineDetailFragment.
 */
public interface VehicleInfoEngineDetailFragment_GeneratedInjector {
  void injectVehicleInfoEngineDetailFragment(VehicleInfoEngineDetailFragment vehicleInfoEngineDetailFragment);
}
