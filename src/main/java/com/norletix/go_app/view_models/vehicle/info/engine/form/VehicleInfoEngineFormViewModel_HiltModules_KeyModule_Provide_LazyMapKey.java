package com.norletix.go_app.view_models.vehicle.info.engine.form;

public final class VehicleInfoEngineFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced alongside its key name.
  static VehicleInfoEngineFormViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name. A rename must update this
   * string too.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.engine.form.VehicleInfoEngineFormViewModel";
}
