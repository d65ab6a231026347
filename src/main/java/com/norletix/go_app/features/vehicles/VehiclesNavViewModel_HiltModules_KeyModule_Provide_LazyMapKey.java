package com.norletix.go_app.features.vehicles;

public final class VehiclesNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal VehiclesNavViewModel's fully qualified name, so update it whenever the class is
   * renamed or moved.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.vehicles.VehiclesNavViewModel";

  // Keeps the view model type referenced so the class key stays resolvable.
  static VehiclesNavViewModel keepFieldType;
}
