package com.norletix.go_app.view_models.inspection;

// Holds the class name used as the lazy map key for the view model.
public final class InspectionsListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned here, so it stays null.
   */
  static InspectionsListScreenViewModel keepFieldType;

  /**
   * Must spell the view model's full class name exactly.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel";
}
