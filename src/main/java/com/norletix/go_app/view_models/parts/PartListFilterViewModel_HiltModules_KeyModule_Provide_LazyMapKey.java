/*
 * Holds PartListFilterViewModel's fully qualified class name as a string, so a map can use it as a
 * key.
 */
package com.norletix.go_app.view_models.parts;

public final class PartListFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartListFilterViewModel";

  @SuppressWarnings("unused")
  static PartListFilterViewModel keepFieldType;
}
