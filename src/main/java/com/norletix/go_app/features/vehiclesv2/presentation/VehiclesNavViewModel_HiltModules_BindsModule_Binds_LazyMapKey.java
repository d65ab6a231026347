/*
 * Records VehiclesNavViewModel's qualified class name as a string, with a static field of that
 * type beside it.
 */
package com.norletix.go_app.features.vehiclesv2.presentation;

public final class VehiclesNavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.vehiclesv2.presentation.VehiclesNavViewModel";

  @SuppressWarnings("unused")
  static VehiclesNavViewModel keepFieldType;
}
