/*
 * Carries HomeViewModel's class name as a string key, plus an unused field typed to that class.
 */
package com.norletix.go_app.features.homev2;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.homev2.HomeViewModel";

  @SuppressWarnings("unused")
  static HomeViewModel keepFieldType;
}
