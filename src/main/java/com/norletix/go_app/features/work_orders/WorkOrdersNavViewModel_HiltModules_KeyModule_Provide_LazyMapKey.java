/*
 * Holds the class name string used as the lazy map key for the KeyModule entry, with a field typed
 * to the view model.
 */
package com.norletix.go_app.features.work_orders;

public final class WorkOrdersNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.work_orders.WorkOrdersNavViewModel";

  static WorkOrdersNavViewModel keepFieldType;
}
