package com.norletix.go_app.features.parts.list.presentation.list;

// Holds the view model's class name, used as a lazy map key.
public final class PartListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PartListViewModel's fully qualified name; keepFieldType keeps that class
   * referenced.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.list.presentation.list.PartListViewModel";

  static PartListViewModel keepFieldType;
}
