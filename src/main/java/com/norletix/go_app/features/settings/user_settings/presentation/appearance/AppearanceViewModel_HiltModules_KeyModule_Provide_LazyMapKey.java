/*
 * Gives the KeyModule map key as a class name string, the same name used for the BindsModule key
 * of AppearanceViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.appearance;

public final class AppearanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppearanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceViewModel";
}
