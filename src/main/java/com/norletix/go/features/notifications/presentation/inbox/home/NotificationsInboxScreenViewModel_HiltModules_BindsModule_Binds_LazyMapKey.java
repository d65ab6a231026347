/*
 * Supplies the BindsModule map key as the view model's fully qualified class name instead of a
 * Class object.
 */
package com.norletix.go.features.notifications.presentation.inbox.home;

public final class NotificationsInboxScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsInboxScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel";
}
