/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry.
 */
package com.norletix.go_app.features.last_known_location;

public final class LastKnownLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.last_known_location.LastKnownLocationViewModel";

  static LastKnownLocationViewModel keepFieldType;
}
