/*
 * Holds the fully qualified view model class name used as the lazy key for the BindsModule map
 * entry.
 */
package com.norletix.go.features.notifications.presentation.settings.home;

public final class NotificationsHomeViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static NotificationsHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel";
}
