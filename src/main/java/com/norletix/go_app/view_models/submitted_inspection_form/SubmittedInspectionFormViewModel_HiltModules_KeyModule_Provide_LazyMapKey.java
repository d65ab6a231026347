/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry of
 * SubmittedInspectionFormViewModel.
 */
package com.norletix.go_app.view_models.submitted_inspection_form;

public final class SubmittedInspectionFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubmittedInspectionFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.submitted_inspection_form.SubmittedInspectionFormViewModel";
}
