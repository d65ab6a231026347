package com.norletix.go_app.features.vehicles.info.details.form;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleInfoDetailsFormFragment.
 */
public interface VehicleInfoDetailsFormFragment_GeneratedInjector {
  void injectVehicleInfoDetailsFormFragment(VehicleInfoDetailsFormFragment vehicleInfoDetailsFormFragment);
}
