/*
 * Gives the KeyModule map key as a class name string, the same name used for the BindsModule key
 * of AppLanguageViewModel.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language;

public final class AppLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppLanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageViewModel";
}
