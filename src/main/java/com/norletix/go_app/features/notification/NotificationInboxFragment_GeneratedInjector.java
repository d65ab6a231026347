/*
 * Declares the single call through which a component fills NotificationInboxFragment's injected
 * fields.
 */
package com.norletix.go_app.features.notification;

public interface NotificationInboxFragment_GeneratedInjector {
  void injectNotificationInboxFragment(NotificationInboxFragment notificationInboxFragment);
}
