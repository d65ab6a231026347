/*
 * Pairs StartViewModel with its fully qualified name, the BindsModule key string.
 */
package com.norletix.go_app.features.start;

public final class StartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.start.StartViewModel";
}
