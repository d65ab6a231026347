package com.norletix.go_app.features.home;

/**
 * Holds the class-name key under which the ViewModel key entry is looked up.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  /**
   * Must equal HomeViewModel's fully qualified name, or the key lookup fails.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.home.HomeViewModel";
}
