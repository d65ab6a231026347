/*
 * Supplies the KeyModule map key as the view model's fully qualified class name instead of a Class
 * object.
 */
package com.norletix.go.features.notifications.presentation.inbox.home;

public final class NotificationsInboxScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsInboxScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel";
}
