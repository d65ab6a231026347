/*
 * Declares the single method through which Hilt injects dependencies into a VehiclesFragment.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

public interface VehiclesFragment_GeneratedInjector {
  void injectVehiclesFragment(VehiclesFragment _fragment);
}
