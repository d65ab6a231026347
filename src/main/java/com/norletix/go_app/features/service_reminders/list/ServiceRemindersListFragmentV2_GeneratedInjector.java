/*
 * Declares one method through which a component injects the dependencies of a
 * ServiceRemindersListFragmentV2.
 */
package com.norletix.go_app.features.service_reminders.list;

public interface ServiceRemindersListFragmentV2_GeneratedInjector {
  void injectServiceRemindersListFragmentV2(ServiceRemindersListFragmentV2 serviceRemindersListFragmentV2);
}
