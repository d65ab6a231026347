/*
 * Holds the key module entry's class key as a string name, paired with a static field typed as the
 * view model.
 */
package com.norletix.go.features.notifications.presentation.settings;

public final class NotificationsSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsViewModel";
}
