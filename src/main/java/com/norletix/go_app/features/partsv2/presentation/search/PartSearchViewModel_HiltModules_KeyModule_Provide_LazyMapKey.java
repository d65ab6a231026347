/*
 * Holds PartSearchViewModel's fully qualified name as a string key, and an unused static field
 * typed as that view model.
 */
package com.norletix.go_app.features.partsv2.presentation.search;

public final class PartSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.partsv2.presentation.search.PartSearchViewModel";

  @SuppressWarnings("unused")
  static PartSearchViewModel keepFieldType;
}
