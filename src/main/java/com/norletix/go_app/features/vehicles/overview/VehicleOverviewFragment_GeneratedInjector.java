/*
 * Entry point a Hilt component implements to fill VehicleOverviewFragment's injected fields.
 */
package com.norletix.go_app.features.vehicles.overview;

public interface VehicleOverviewFragment_GeneratedInjector {
  void injectVehicleOverviewFragment(VehicleOverviewFragment vehicleOverviewFragment);
}
