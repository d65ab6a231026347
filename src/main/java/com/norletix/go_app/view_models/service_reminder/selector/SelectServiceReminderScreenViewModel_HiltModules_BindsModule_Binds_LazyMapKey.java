/*
 * Holds the class name used as the BindsModule map key, plus a field typed as the view model
 * class.
 */
package com.norletix.go_app.view_models.service_reminder.selector;

public final class SelectServiceReminderScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectServiceReminderScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.service_reminder.selector.SelectServiceReminderScreenViewModel";
}
