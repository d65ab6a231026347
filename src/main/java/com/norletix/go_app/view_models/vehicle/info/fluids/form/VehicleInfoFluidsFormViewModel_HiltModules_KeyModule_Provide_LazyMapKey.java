/*
 * Holds the view model's class name as text for the KeyModule map key.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.form;

public final class VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VehicleInfoFluidsFormViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
      // Must equal the view model's fully qualified name; this plain string does not follow a
      // rename or move.
      VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.fluids.form.VehicleInfoFluidsFormViewModel";
  }
}
