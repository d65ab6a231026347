package com.norletix.go_app.features.browse;

public final class BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BrowseViewModel keepFieldType;

  /**
   * This must match BrowseViewModel's fully qualified name and stay in step with the Binds key
   * string.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.browse.BrowseViewModel";
}
