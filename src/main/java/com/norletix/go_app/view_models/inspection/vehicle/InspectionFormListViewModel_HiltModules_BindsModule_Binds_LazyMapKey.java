/*
 * Keeps the ViewModel's fully qualified class name as the string key for BindsModule.binds' lazy
 * entry.
 */
package com.norletix.go_app.view_models.inspection.vehicle;

public final class InspectionFormListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InspectionFormListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.vehicle.InspectionFormListViewModel";
}
