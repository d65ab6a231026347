/*
 * Declares the single call through which a component fills NotificationsFragment's injected
 * fields.
 */
package com.norletix.go_app.features.notification;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
