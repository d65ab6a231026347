package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

/**
 * Holds the class-name key under which the ViewModel key entry is looked up.
 */
public final class ApprovedVehiclesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApprovedVehiclesScreenViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified name, or the key entry is not found.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.norletix_pay.approved_vehicles_screen.ApprovedVehiclesScreenViewModel";
}
