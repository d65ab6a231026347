package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

/**
 * Holds the class name used as the lazy map key; the field keeps the view model type referenced.
 */
public final class SubmittedInspectionFormDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmittedInspectionFormDetailScreenViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since this string is the map key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenViewModel";
}
