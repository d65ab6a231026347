package com.norletix.go_app.view_models.work_order.detail.watchers;

/**
 * Represents a string key for the map module with lazy component.
 */
public final class WorkOrderWatchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified view model class name used as the map key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.detail.watchers.WorkOrderWatchersViewModel";

  /**
   * Typed as the view model and never assigned here, so it stays null. If the view model is
   * renamed or moved, the key string above must change with it.
   */
  static WorkOrderWatchersViewModel keepFieldType = null;
}
