/*
 * Declares the method through which the injector supplies the settings fragment's dependencies.
 */
package com.norletix.go.features.notifications.presentation.settings;

public interface NotificationsSettingsFragment_GeneratedInjector {
  void injectNotificationsSettingsFragment(NotificationsSettingsFragment injectedFragment);
}
