package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionUploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned in this class, so it stays null.
   */
  static InspectionUploadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionUploadViewModel";
}
