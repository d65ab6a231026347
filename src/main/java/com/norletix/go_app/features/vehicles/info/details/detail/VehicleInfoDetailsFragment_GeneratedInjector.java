package com.norletix.go_app.features.vehicles.info.details.detail;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoDetailsFragment.
 */
public interface VehicleInfoDetailsFragment_GeneratedInjector {
  void injectVehicleInfoDetailsFragment(VehicleInfoDetailsFragment vehicleInfoDetailsFragment);
}
