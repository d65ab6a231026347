/*
 * Holds the class name string used as the lazy map key for the BindsModule entry, with a field
 * typed to the view model.
 */
package com.norletix.go_app.features.work_orders;

public final class WorkOrdersNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.work_orders.WorkOrdersNavViewModel";

  static WorkOrdersNavViewModel keepFieldType;
}
