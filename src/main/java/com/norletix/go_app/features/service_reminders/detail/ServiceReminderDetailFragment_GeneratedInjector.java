/*
 * Declares the one method through which a ServiceReminderDetailFragment receives its injected
 * members.
 */
package com.norletix.go_app.features.service_reminders.detail;

public interface ServiceReminderDetailFragment_GeneratedInjector {
  void injectServiceReminderDetailFragment(
      ServiceReminderDetailFragment serviceReminderDetailFragment);
}
