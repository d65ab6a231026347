/*
 * Ties KeyModule's class-name key-set entry to a field typed as SettingsViewModel.
 */
package com.norletix.go_app.view_models.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.settings.SettingsViewModel";
}
