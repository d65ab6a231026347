package com.norletix.go_app.view_models.work_order.status;

/**
 * Holds the class name of the bound view model as a lazy map key.
 */
public final class WorkOrderStatusSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkOrderStatusSelectorViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Being a string, it does not follow renames
   * or package moves.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel";
}
