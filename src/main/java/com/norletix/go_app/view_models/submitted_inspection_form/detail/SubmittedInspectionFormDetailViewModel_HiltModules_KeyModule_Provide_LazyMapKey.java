/*
 * Carries the detail view model's map key for KeyModule as a class-name string; the typed static
 * field keeps the class referenced.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail;

public final class SubmittedInspectionFormDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubmittedInspectionFormDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.submitted_inspection_form.detail.SubmittedInspectionFormDetailViewModel";
}
