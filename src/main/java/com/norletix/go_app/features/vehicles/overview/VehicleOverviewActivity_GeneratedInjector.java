/*
 * Entry point a Hilt component implements to fill VehicleOverviewActivity's fields;
 * Hilt_VehicleOverviewActivity casts its component to it.
 */
package com.norletix.go_app.features.vehicles.overview;

public interface VehicleOverviewActivity_GeneratedInjector {
  void injectVehicleOverviewActivity(VehicleOverviewActivity vehicleOverviewActivity);
}
