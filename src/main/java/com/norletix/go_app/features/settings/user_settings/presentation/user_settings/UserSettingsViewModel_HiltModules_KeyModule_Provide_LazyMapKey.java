/*
 * Gives the KeyModule map key as a class name string, the same name used for the BindsModule key
 * of UserSettingsViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings;

public final class UserSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsViewModel";
}
