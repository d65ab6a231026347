/*
 * Names the key-set entry's class by string and keeps a field typed as that class.
 */
package com.norletix.go_app.view_models.work_order.detail;

public final class WorkOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WorkOrderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel";
}
