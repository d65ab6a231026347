/*
 * Declares the single method that the Hilt component implements to inject a NotificationService.
 */
package com.norletix.go_app.services;

public interface NotificationService_GeneratedInjector {
  void injectNotificationService(NotificationService notificationService);
}
