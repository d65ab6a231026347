/*
 * Records the lazy class key's name as a string for the binds module's entry. A static field of
 * the view model's type is kept alongside the name.
 */
package com.norletix.go.features.notifications.presentation.settings;

public final class NotificationsSettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static NotificationsSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsViewModel";
}
