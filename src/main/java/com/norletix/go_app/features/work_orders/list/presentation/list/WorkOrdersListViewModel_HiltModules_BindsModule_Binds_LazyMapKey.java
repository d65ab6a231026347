/*
 * Holds the class-name string used as the lazy map key for BindsModule.binds, next to a static
 * field of the view model type.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list;

public final class WorkOrdersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorkOrdersListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListViewModel";
}
