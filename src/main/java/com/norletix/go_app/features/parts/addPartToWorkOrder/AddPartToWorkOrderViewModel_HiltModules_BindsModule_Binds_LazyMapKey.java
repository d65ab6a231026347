/*
 * Supplies the BindsModule map key as a string, which must equal the view model's fully qualified
 * class name.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder;

public final class AddPartToWorkOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddPartToWorkOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.addPartToWorkOrder.AddPartToWorkOrderViewModel";
}
