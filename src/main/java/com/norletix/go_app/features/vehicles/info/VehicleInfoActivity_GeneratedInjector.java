package com.norletix.go_app.features.vehicles.info;

/**
 * Implemented by the component so a VehicleInfoActivity can have its fields filled.
 */
public interface VehicleInfoActivity_GeneratedInjector {
  void injectVehicleInfoActivity(VehicleInfoActivity vehicleInfoActivity);
}
