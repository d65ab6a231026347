/*
 * Holds the name string, equal to the view model's fully qualified class name, that keys the
 * view-model binding of SelectContactForNotificationScreenViewModel; keepFieldType is not assigned
 * in this class.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

public final class SelectContactForNotificationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectContactForNotificationScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationScreenViewModel";

  public SelectContactForNotificationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
