package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

/**
 * Represents a string key for the map module with lazy component.
 */
public final class WorkOrderStatusFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified view model class name used as the map key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.detail.work_order_status.form.WorkOrderStatusFormViewModel";

  /**
   * This field is never assigned and remains null. Keep the key string equal to the view model's
   * fully qualified class name.
   */
  static WorkOrderStatusFormViewModel keepFieldType = null;
}
