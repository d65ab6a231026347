/*
 * Entry point a Hilt component implements to fill VehicleOverviewQuickAddFragment's injected
 * fields.
 */
package com.norletix.go_app.features.vehicles.overview;

public interface VehicleOverviewQuickAddFragment_GeneratedInjector {
  void injectVehicleOverviewQuickAddFragment(
      VehicleOverviewQuickAddFragment vehicleOverviewQuickAddFragment);
}
