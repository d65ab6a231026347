/*
 * Holds WorkOrdersTabViewModel's fully qualified class name as a string; the unused static field
 * refers to that class by type.
 */
package com.norletix.go_app.view_models.work_order.tab;

public final class WorkOrdersTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.tab.WorkOrdersTabViewModel";

  @SuppressWarnings("unused")
  static WorkOrdersTabViewModel keepFieldType;
}
