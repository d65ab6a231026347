/*
 * Holds the view model's fully qualified class name as the string form of the BindsModule lazy map
 * key, plus a typed field that keeps a reference to the class.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

public final class VehiclesToSyncSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorViewModel";

  static VehiclesToSyncSelectorViewModel keepFieldType;
}
