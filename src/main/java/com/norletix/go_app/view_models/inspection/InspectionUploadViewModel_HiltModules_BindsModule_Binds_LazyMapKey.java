package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InspectionUploadViewModel keepFieldType;

  /**
   * Must spell the view model's full class name; the compiler does not check it.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionUploadViewModel";
}
