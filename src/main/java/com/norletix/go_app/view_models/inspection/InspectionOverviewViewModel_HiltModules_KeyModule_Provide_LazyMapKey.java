package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here; it stays null.
   */
  static InspectionOverviewViewModel keepFieldType;

  /**
   * Plain string, so the compiler won't flag a mismatch after a rename.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionOverviewViewModel";
}
