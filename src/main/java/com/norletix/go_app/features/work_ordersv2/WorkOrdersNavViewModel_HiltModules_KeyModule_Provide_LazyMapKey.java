/*
 * Carries WorkOrdersNavViewModel's class name as a string, plus a static field typed with that
 * class.
 */
package com.norletix.go_app.features.work_ordersv2;

public final class WorkOrdersNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.work_ordersv2.WorkOrdersNavViewModel";

  @SuppressWarnings("unused")
  static WorkOrdersNavViewModel keepFieldType;
}
