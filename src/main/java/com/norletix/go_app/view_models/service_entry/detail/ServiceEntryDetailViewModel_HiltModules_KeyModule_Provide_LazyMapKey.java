/*
 * Holds the detail view model's qualified class name as the KeyModule map key, next to a field
 * typed with that class.
 */
package com.norletix.go_app.view_models.service_entry.detail;

public final class ServiceEntryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.detail.ServiceEntryDetailViewModel";

  static ServiceEntryDetailViewModel keepFieldType;
}
