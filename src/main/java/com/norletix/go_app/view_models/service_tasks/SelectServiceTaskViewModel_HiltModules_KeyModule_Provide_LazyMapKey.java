/*
 * Keeps the class name used as KeyModule's key-set entry beside a field typed as
 * SelectServiceTaskViewModel.
 */
package com.norletix.go_app.view_models.service_tasks;

public final class SelectServiceTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectServiceTaskViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewModel";
}
