package com.norletix.go_app.features.submitted_inspection_forms.detail_item;

/**
 * Holds the class name used as the lazy map key; the field keeps the view model type referenced.
 */
public final class SubmittedInspectionFormDetailItemScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmittedInspectionFormDetailItemScreenViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since this string is the map key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenViewModel";
}
