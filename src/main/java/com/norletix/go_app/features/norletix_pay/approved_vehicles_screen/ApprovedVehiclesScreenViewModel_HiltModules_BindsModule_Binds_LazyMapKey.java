package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

/**
 * Holds the class-name key under which the ViewModel binding is looked up.
 */
public final class ApprovedVehiclesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApprovedVehiclesScreenViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name. Renaming or moving the class without
   * updating this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.norletix_pay.approved_vehicles_screen.ApprovedVehiclesScreenViewModel";
}
