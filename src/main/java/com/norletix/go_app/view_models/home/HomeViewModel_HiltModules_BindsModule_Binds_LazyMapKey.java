/*
 * Gives HomeViewModel's fully qualified class name as a string, for use as a map key.
 */
package com.norletix.go_app.view_models.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.home.HomeViewModel";

  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;
}
