/*
 * Stores VehicleListViewModel's qualified class name in a public static string, beside an unread
 * field typed as that view model.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list;

public final class VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel";

  @SuppressWarnings("unused")
  static VehicleListViewModel keepFieldType;
}
