/*
 * Holds WorkOrderListViewModel's fully qualified class name as a string, plus an unused static
 * field whose type is that same class.
 */
package com.norletix.go_app.view_models.work_order.tab.list;

public final class WorkOrderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.tab.list.WorkOrderListViewModel";

  @SuppressWarnings("unused")
  static WorkOrderListViewModel keepFieldType;
}
