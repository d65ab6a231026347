package com.norletix.go_app.features.vehicles.info.fluids.detail;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoFluidsDetailFragment.
 */
public interface VehicleInfoFluidsDetailFragment_GeneratedInjector {
  void injectVehicleInfoFluidsDetailFragment(VehicleInfoFluidsDetailFragment vehicleInfoFluidsDetailFragment);
}
