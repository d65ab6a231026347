package com.norletix.go_app.features.meter_entries.list;

public final class MeterEntryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type.
  static MeterEntryListViewModel keepFieldType;

  /**
   * This string is the map key and must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.meter_entries.list.MeterEntryListViewModel";
}
