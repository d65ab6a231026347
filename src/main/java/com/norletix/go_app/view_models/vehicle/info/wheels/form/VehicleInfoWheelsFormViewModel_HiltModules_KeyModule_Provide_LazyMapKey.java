package com.norletix.go_app.view_models.vehicle.info.wheels.form;

/**
 * The string must match the binds key and the view model's fully qualified name.
 */
public final class VehicleInfoWheelsFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the ViewModel type.
   */
  static VehicleInfoWheelsFormViewModel keepFieldType;

  /**
   * The lazy class that identifies the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.wheels.form.VehicleInfoWheelsFormViewModel";
}
