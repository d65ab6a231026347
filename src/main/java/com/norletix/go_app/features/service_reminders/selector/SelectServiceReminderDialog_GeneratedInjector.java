/*
 * Lets a component inject dependencies into a SelectServiceReminderDialog.
 */
package com.norletix.go_app.features.service_reminders.selector;

public interface SelectServiceReminderDialog_GeneratedInjector {
  void injectSelectServiceReminderDialog(SelectServiceReminderDialog selectServiceReminderDialog);
}
