/*
 * Stores the view model's fully qualified class name as the string form of KeyModule's lazy class
 * key.
 */
package com.norletix.go_app.features.service_reminders.detail;

public final class ServiceReminderWatchersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.service_reminders.detail.ServiceReminderWatchersViewModel";
  static ServiceReminderWatchersViewModel keepFieldType;
}
