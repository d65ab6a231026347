package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class IssueInspectionItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssueInspectionItemViewModel keepFieldType;

  /**
   * Plain string; the compiler won't flag it if the view model class is renamed.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.IssueInspectionItemViewModel";
}
