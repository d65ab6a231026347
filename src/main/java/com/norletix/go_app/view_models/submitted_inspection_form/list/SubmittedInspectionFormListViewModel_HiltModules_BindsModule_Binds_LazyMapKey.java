/*
 * Carries the list view model's map key for BindsModule as a class-name string, with a typed field
 * keeping the class referenced.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.list;

public final class SubmittedInspectionFormListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmittedInspectionFormListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.submitted_inspection_form.list.SubmittedInspectionFormListViewModel";
}
