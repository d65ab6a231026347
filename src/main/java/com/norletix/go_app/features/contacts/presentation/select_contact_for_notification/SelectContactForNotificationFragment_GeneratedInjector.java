/*
 * Declares one method that takes a SelectContactForNotificationFragment and fills in its injected
 * dependencies.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

public interface SelectContactForNotificationFragment_GeneratedInjector {
  void injectSelectContactForNotificationFragment(
      SelectContactForNotificationFragment selectContactForNotificationFragment);
}
