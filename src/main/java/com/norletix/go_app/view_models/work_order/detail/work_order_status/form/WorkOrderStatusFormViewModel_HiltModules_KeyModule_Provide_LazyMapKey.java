package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

/**
 * Represents a string key for the key module with lazy component.
 */
public final class WorkOrderStatusFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified view model class name used as the key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.detail.work_order_status.form.WorkOrderStatusFormViewModel";

  /**
   * Remains null because nothing assigns it. The key string must be updated if the view model is
   * renamed or moved.
   */
  static WorkOrderStatusFormViewModel keepFieldType = null;
}
