/*
 * Holds the fully qualified class name that serves as the lazy map key for the KeyModule entry of
 * RepairStatusViewModel.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

public final class RepairStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RepairStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.RepairStatusViewModel";
}
