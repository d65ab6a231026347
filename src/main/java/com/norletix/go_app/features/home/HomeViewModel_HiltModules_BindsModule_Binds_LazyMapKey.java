package com.norletix.go_app.features.home;

/**
 * Holds the class-name key under which the ViewModel binding is looked up.
 */
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  /**
   * Must equal HomeViewModel's fully qualified name, or the binding lookup fails.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.home.HomeViewModel";
}
