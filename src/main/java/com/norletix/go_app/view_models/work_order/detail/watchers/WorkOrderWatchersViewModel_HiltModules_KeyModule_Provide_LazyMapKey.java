package com.norletix.go_app.view_models.work_order.detail.watchers;

/**
 * Represents a string key for the key module with lazy component.
 */
public final class WorkOrderWatchersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified view model class name used as the key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.detail.watchers.WorkOrderWatchersViewModel";

  /**
   * Stays null because nothing assigns it. The key string above must keep matching the view
   * model's fully qualified name.
   */
  static WorkOrderWatchersViewModel keepFieldType = null;
}
