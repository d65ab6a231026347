package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InspectionViewModel keepFieldType;

  /**
   * Plain string; renaming InspectionViewModel leaves the compiler silent on a mismatch.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionViewModel";
}
