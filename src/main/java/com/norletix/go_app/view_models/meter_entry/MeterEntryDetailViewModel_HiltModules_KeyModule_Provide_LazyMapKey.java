/*
 * Holds, as a string, the lazy class key for KeyModule's key-set entry, along with a field typed
 * to the detail view model.
 */
package com.norletix.go_app.view_models.meter_entry;

public final class MeterEntryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.meter_entry.MeterEntryDetailViewModel";

  static MeterEntryDetailViewModel keepFieldType;
}
