package com.norletix.go_app.view_models.service_reminder;

/**
 * Must match ServiceReminderViewModel's fully qualified name after any rename or move.
 */
public final class ServiceReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceReminderViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel";
}
