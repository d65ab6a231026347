/*
 * Stores the form view model's fully qualified name as a map key string, so it must follow any
 * rename or move.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.form;

public final class VehicleInfoPurchaseFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.purchase.form.VehicleInfoPurchaseFormViewModel";

  static VehicleInfoPurchaseFormViewModel keepFieldType;
}
