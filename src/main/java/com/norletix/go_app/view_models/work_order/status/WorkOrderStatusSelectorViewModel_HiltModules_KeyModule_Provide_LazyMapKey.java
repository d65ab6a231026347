package com.norletix.go_app.view_models.work_order.status;

/**
 * Holds the class name of the view model as a lazy map key for
 * {@link WorkOrderStatusSelectorViewModel_HiltModules.KeyModule#provide()}.
 */
public final class WorkOrderStatusSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WorkOrderStatusSelectorViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified name. The compiler does not verify it.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel";
}
