/*
 * Declares the one method that injects dependencies into a given VehicleInfoWheelsFormFragment
 * instance.
 */
package com.norletix.go_app.features.vehicles.info.wheels.form;

public interface VehicleInfoWheelsFormFragment_GeneratedInjector {
  void injectVehicleInfoWheelsFormFragment(
      VehicleInfoWheelsFormFragment vehicleInfoWheelsFormFragment);
}
