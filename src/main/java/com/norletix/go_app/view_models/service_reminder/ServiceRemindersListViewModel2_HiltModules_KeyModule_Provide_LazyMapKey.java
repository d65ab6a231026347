package com.norletix.go_app.view_models.service_reminder;

/**
 * Same key string as the BindsModule key class. Both must change together.
 */
public final class ServiceRemindersListViewModel2_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServiceRemindersListViewModel2 keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2";
}
