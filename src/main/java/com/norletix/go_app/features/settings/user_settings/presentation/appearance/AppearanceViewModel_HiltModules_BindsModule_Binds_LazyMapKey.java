/*
 * Gives the BindsModule map key as a class name string, so the key can be matched without loading
 * AppearanceViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance;

public final class AppearanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppearanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceViewModel";
}
