/*
 * Declares the one method that injects dependencies into a given VehicleInfoWheelsFragment.
 */
package com.norletix.go_app.features.vehicles.info.wheels.detail;

public interface VehicleInfoWheelsFragment_GeneratedInjector {
  void injectVehicleInfoWheelsFragment(VehicleInfoWheelsFragment vehicleInfoWheelsFragment);
}
