package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

/**
 * The string must match the binds key and the view model's fully qualified name.
 */
public final class VehicleInfoWheelsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the ViewModel type.
   */
  static VehicleInfoWheelsViewModel keepFieldType;

  /**
   * The lazy class that identifies the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.wheels.detail.VehicleInfoWheelsViewModel";
}
