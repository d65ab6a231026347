package com.norletix.go_app.features.vehicles.info;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoFragment.
 */
public interface VehicleInfoFragment_GeneratedInjector {
  void injectVehicleInfoFragment(VehicleInfoFragment vehicleInfoFragment);
}
