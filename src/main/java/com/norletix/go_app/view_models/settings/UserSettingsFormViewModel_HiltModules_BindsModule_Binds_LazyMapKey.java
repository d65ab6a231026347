/*
 * Gives UserSettingsFormViewModel's fully qualified class name as a string, for keying a map by
 * name.
 */
package com.norletix.go_app.view_models.settings;

public final class UserSettingsFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.settings.UserSettingsFormViewModel";

  @SuppressWarnings("unused")
  static UserSettingsFormViewModel keepFieldType;
}
