/*
 * Declares the single method a Dagger component implements to populate a
 * SelectVehiclePickupFragment.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup;

public interface SelectVehiclePickupFragment_GeneratedInjector {
  void injectSelectVehiclePickupFragment(
      SelectVehiclePickupFragment selectVehiclePickupFragment);
}
