/*
 * Holds the view model's class name as text for the BindsModule map key.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.form;

public final class VehicleInfoLoanFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleInfoLoanFormViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
      // Must equal the view model's fully qualified name; this plain string does not follow a
      // rename or move.
      VehicleInfoLoanFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.loan.form.VehicleInfoLoanFormViewModel";
  }
}
