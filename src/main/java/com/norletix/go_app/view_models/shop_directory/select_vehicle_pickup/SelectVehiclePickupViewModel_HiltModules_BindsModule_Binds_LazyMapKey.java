/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry of
 * SelectVehiclePickupViewModel.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

public final class SelectVehiclePickupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectVehiclePickupViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel";
}
