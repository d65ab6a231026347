package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

/**
 * The key is the view model's fully qualified class name as text. It must change if the class is
 * renamed or moved.
 */
public final class VehicleInfoWheelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to the ViewModel type.
   */
  static VehicleInfoWheelsViewModel keepFieldType;

  /**
   * The lazy class that identifies the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.wheels.detail.VehicleInfoWheelsViewModel";
}
