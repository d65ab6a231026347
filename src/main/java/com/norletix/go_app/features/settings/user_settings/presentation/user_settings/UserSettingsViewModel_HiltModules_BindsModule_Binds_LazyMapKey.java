/*
 * Gives the BindsModule map key as a class name string, so the key can be matched without loading
 * UserSettingsViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings;

public final class UserSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsViewModel";
}
