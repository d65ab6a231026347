/*
 * Declares the single method that the Hilt component implements and that
 * Hilt_NotificationsAnalyticsService calls to inject the service.
 */
package com.norletix.go_app.services;

public interface NotificationsAnalyticsService_GeneratedInjector {
  void injectNotificationsAnalyticsService(NotificationsAnalyticsService notificationsAnalyticsService);
}
