/*
 * Keeps PartListViewModel's fully qualified class name as a string key; the unused static field
 * names that class by type.
 */
package com.norletix.go_app.features.partsv2.presentation.list;

public final class PartListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.partsv2.presentation.list.PartListViewModel";

  @SuppressWarnings("unused")
  static PartListViewModel keepFieldType;
}
