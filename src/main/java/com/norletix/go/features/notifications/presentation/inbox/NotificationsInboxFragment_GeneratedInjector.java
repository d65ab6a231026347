/*
 * Declares the hook through which NotificationsInboxFragment receives its injected dependencies.
 */
package com.norletix.go.features.notifications.presentation.inbox;

public interface NotificationsInboxFragment_GeneratedInjector {
  void injectNotificationsInboxFragment(
      NotificationsInboxFragment notificationsInboxFragment);
}
