package com.norletix.go_app.features.parts.list.presentation;

// Holds the view model's class name, used as a lazy map key.
public final class PartsNavModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PartsNavModel's fully qualified name; keepFieldType keeps that class referenced.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.list.presentation.PartsNavModel";

  static PartsNavModel keepFieldType;
}
