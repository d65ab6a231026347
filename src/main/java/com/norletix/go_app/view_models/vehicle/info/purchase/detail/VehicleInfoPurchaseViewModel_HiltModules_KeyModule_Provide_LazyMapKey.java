/*
 * Keeps the key-set entry's class name as a string, and it must match the view model's real
 * package and name.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

public final class VehicleInfoPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.purchase.detail.VehicleInfoPurchaseViewModel";

  static VehicleInfoPurchaseViewModel keepFieldType;
}
