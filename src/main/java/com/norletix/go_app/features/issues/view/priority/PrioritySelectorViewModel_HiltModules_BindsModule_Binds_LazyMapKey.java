/*
 * Records, as a string, the class name that keys the BindsModule binding; keepFieldType references
 * that same type.
 */
package com.norletix.go_app.features.issues.view.priority;

public final class PrioritySelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel";

  static PrioritySelectorViewModel keepFieldType;
}
