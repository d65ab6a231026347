/*
 * Lets a component inject dependencies into a ServiceReminderFormFragment.
 */
package com.norletix.go_app.features.service_reminders.form;

public interface ServiceReminderFormFragment_GeneratedInjector {
  void injectServiceReminderFormFragment(ServiceReminderFormFragment serviceReminderFormFragment);
}
