/*
 * Declares the hook that injects dependencies into a UserSettingsFragment instance.
 */
package com.norletix.go_app.features.settings.user_settings.presentation;

public interface UserSettingsFragment_GeneratedInjector {
  void injectUserSettingsFragment(UserSettingsFragment userSettingsFragment);
}
