package com.norletix.go_app.view_models.vehicle.info.engine.detail;

public final class VehicleInfoEngineDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its key name.
  static VehicleInfoEngineDetailViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name. Renaming or moving the class
   * without updating this string leaves the two mismatched.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.info.engine.detail.VehicleInfoEngineDetailViewModel";
}
