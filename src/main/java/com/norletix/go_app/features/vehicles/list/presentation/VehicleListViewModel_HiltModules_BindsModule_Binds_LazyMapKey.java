/*
 * Holds BindsModule's lazy class key as a string name, with a static field typed to
 * VehicleListViewModel.
 */
package com.norletix.go_app.features.vehicles.list.presentation;

public final class VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.vehicles.list.presentation.VehicleListViewModel";
}
