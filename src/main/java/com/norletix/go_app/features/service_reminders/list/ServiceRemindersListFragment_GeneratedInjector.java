/*
 * Lets a component inject dependencies into a ServiceRemindersListFragment.
 */
package com.norletix.go_app.features.service_reminders.list;

public interface ServiceRemindersListFragment_GeneratedInjector {
  void injectServiceRemindersListFragment(ServiceRemindersListFragment serviceRemindersListFragment);
}
