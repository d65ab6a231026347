/*
 * Holds the string key for KeyModule's key-set entry, which must name the same class as the
 * BindsModule key.
 */
package com.norletix.go_app.features.selectors.labels;

public final class LabelsSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.selectors.labels.LabelsSelectorViewModel";

  static LabelsSelectorViewModel keepFieldType;
}
