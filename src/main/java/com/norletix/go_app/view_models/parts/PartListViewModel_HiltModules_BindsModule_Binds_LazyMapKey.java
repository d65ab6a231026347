/*
 * Gives PartListViewModel's fully qualified class name as a string, for keying a map by name.
 */
package com.norletix.go_app.view_models.parts;

public final class PartListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartListViewModel";

  @SuppressWarnings("unused")
  static PartListViewModel keepFieldType;
}
