/*
 * Names BrowseViewModel by its fully qualified class name, as a string for keying a map.
 */
package com.norletix.go_app.view_models.browse;

public final class BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.browse.BrowseViewModel";

  @SuppressWarnings("unused")
  static BrowseViewModel keepFieldType;
}
