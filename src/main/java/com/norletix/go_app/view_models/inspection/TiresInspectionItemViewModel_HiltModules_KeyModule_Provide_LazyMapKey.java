package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class TiresInspectionItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here, so it stays null.
   */
  static TiresInspectionItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.TiresInspectionItemViewModel";
}
