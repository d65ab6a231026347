/*
 * Stores the view model's fully qualified class name as the string form of BindsModule's lazy
 * class key.
 */
package com.norletix.go_app.features.service_reminders.detail;

public final class ServiceReminderDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel";
  static ServiceReminderDetailScreenViewModel keepFieldType;
}
