/*
 * Declares the single call through which a component fills NotificationArchiveFragment's injected
 * fields.
 */
package com.norletix.go_app.features.notification;

public interface NotificationArchiveFragment_GeneratedInjector {
  void injectNotificationArchiveFragment(NotificationArchiveFragment notificationArchiveFragment);
}
