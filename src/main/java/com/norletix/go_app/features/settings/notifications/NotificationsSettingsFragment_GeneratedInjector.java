/*
 * Declares the component hook that injects fields into a NotificationsSettingsFragment.
 */
package com.norletix.go_app.features.settings.notifications;

public interface NotificationsSettingsFragment_GeneratedInjector {
  void injectNotificationsSettingsFragment(NotificationsSettingsFragment notificationsSettingsFragment);
}
