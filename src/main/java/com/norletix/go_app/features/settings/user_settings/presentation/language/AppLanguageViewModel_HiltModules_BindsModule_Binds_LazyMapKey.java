/*
 * Gives the BindsModule map key as a class name string, so the key can be matched without loading
 * AppLanguageViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language;

public final class AppLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppLanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageViewModel";
}
