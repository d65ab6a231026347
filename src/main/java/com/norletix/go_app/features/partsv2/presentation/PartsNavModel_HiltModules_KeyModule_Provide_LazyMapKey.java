/*
 * Keeps PartsNavModel's qualified name as a string key, with a static field of that type that
 * nothing here reads.
 */
package com.norletix.go_app.features.partsv2.presentation;

public final class PartsNavModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.partsv2.presentation.PartsNavModel";

  @SuppressWarnings("unused")
  static PartsNavModel keepFieldType;
}
