/*
 * Holds the class-name string used as the BindsModule map key, next to a field whose type names
 * the same class.
 */
package com.norletix.go_app.view_models.fuel_entry.list;

public final class FuelEntryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.fuel_entry.list.FuelEntryListViewModel";

  static FuelEntryListViewModel keepFieldType;
}
