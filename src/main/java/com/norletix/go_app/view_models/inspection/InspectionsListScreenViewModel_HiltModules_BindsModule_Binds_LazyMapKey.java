package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionsListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InspectionsListScreenViewModel keepFieldType;

  /**
   * Plain string; the compiler won't catch it drifting after a class rename.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel";
}
