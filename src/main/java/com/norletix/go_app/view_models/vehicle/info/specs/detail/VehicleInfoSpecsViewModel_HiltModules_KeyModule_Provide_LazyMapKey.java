/*
 * Records the specs view model's class name for the key-set entry, and it must follow any rename.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.detail;

public final class VehicleInfoSpecsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.specs.detail.VehicleInfoSpecsViewModel";

  static VehicleInfoSpecsViewModel keepFieldType;
}
