package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here; it stays null.
   */
  static InspectionViewModel keepFieldType;

  /**
   * Must equal the class's full name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionViewModel";
}
