/*
 * Holds the view model's qualified class name as the BindsModule map key, next to a field typed
 * with that class.
 */
package com.norletix.go_app.view_models.service_entry;

public final class ServiceEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel";

  static ServiceEntryViewModel keepFieldType;
}
