package com.norletix.go_app.features.meter_entries.list;

public final class MeterEntryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type.
  static MeterEntryListViewModel keepFieldType;

  /**
   * Must stay identical to the key used by the binds entry for the same view model.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.meter_entries.list.MeterEntryListViewModel";
}
