/*
 * Holds the view model's fully qualified class name as a string key, alongside a static field
 * typed as that class.
 */
package com.norletix.go_app.features.parts.sets.quantity;

public final class PartSetsQuantityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PartSetsQuantityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantityViewModel";
}
