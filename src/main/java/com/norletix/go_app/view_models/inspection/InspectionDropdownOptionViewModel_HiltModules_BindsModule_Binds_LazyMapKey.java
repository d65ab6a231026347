/*
 * Holds the class-name string used as the BindsModule map key, next to a field whose type names
 * the same view model class.
 */
package com.norletix.go_app.view_models.inspection;

public final class InspectionDropdownOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionDropdownOptionViewModel";

  static InspectionDropdownOptionViewModel keepFieldType;
}
