package com.norletix.go_app.view_models.service_reminder;

/**
 * Must equal ServiceRemindersListViewModel's fully qualified name. It differs from the ViewModel2
 * key by the trailing 2 only.
 */
public final class ServiceRemindersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceRemindersListViewModel keepFieldType;

  // Fully qualified class name of the view model, used as its key.
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel";
}
