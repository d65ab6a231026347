/*
 * Holds the view model's fully qualified class name as a string key, next to a static field typed
 * as that class.
 */
package com.norletix.go_app.features.parts.sets.list;

public final class PartSetsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PartSetsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.sets.list.PartSetsListViewModel";
}
