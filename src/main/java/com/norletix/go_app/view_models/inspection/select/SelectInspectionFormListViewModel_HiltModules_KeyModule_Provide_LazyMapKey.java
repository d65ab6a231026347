/*
 * Stores the ViewModel's fully qualified class name as the string key for KeyModule.provide's lazy
 * class-keyed entry.
 */
package com.norletix.go_app.view_models.inspection.select;

public final class SelectInspectionFormListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectInspectionFormListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.select.SelectInspectionFormListViewModel";
}
