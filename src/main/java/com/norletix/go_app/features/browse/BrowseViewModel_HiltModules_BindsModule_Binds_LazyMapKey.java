package com.norletix.go_app.features.browse;

public final class BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BrowseViewModel keepFieldType;

  /**
   * This must equal BrowseViewModel's fully qualified name, so renaming or moving the class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.browse.BrowseViewModel";
}
