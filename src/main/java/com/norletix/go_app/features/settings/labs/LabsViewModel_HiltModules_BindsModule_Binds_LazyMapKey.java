/*
 * Holds the class-name string key for the bind-side LabsViewModel map entry.
 */
package com.norletix.go_app.features.settings.labs;

public final class LabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.labs.LabsViewModel";

  static LabsViewModel keepFieldType;
}
