/*
 * Carries the detail view model's map key for BindsModule as a class-name string; the typed static
 * field keeps the class itself referenced.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail;

public final class SubmittedInspectionFormDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmittedInspectionFormDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.submitted_inspection_form.detail.SubmittedInspectionFormDetailViewModel";
}
