package com.norletix.go_app.view_models.service_reminder;

/**
 * Same key string as the BindsModule key class. Keep both in step with the class name.
 */
public final class ServiceReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServiceReminderViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel";
}
