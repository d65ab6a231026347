/*
 * Declares the one method a component uses to inject a VehiclesFragment.
 */
package com.norletix.go_app.features.vehicles;

public interface VehiclesFragment_GeneratedInjector {
  void injectVehiclesFragment(VehiclesFragment vehiclesFragment);
}
