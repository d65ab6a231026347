/*
 * Holds the fully qualified name of FuelEntryDetailViewModel, the string form of the @LazyClassKey
 * on BindsModule.binds.
 */
package com.norletix.go_app.view_models.fuel_entry.detail;

public final class FuelEntryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.fuel_entry.detail.FuelEntryDetailViewModel";

  // Keeps the view model type referenced.
  static FuelEntryDetailViewModel keepFieldType;
}
