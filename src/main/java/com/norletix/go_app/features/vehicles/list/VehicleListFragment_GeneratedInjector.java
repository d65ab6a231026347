/*
 * Declares the one entry point that fills in a VehicleListFragment's members.
 */
package com.norletix.go_app.features.vehicles.list;

public interface VehicleListFragment_GeneratedInjector {
  void injectVehicleListFragment(VehicleListFragment vehicleListFragment);
}
