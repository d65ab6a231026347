package com.norletix.go_app.view_models.service_reminder;

/**
 * Must equal ServiceRemindersListViewModel2's fully qualified name, including the trailing 2.
 */
public final class ServiceRemindersListViewModel2_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceRemindersListViewModel2 keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2";
}
