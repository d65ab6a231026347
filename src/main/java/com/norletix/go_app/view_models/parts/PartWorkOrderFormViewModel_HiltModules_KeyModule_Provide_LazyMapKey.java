package com.norletix.go_app.view_models.parts;

public final class PartWorkOrderFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced so its class name stays valid as a map key.
  static PartWorkOrderFormViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name; update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.parts.PartWorkOrderFormViewModel";
}
