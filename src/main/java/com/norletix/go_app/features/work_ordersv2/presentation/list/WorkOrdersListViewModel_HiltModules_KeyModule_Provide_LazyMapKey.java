/*
 * Carries WorkOrdersListViewModel's fully qualified class name as a string, beside a static field
 * typed with that class.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list;

public final class WorkOrdersListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel";

  @SuppressWarnings("unused")
  static WorkOrdersListViewModel keepFieldType;
}
