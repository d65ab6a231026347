/*
 * Holds LastKnownLocationViewModel's fully qualified class name as a string, so a map can use it
 * as its key.
 */
package com.norletix.go_app.view_models.last_known_location;

public final class LastKnownLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.last_known_location.LastKnownLocationViewModel";

  @SuppressWarnings("unused")
  static LastKnownLocationViewModel keepFieldType;
}
