/*
 * Declares the one method a component uses to inject a UserSettingsFormFragment.
 */
package com.norletix.go_app.features.settings.user_settings;

public interface UserSettingsFormFragment_GeneratedInjector {
  void injectUserSettingsFormFragment(UserSettingsFormFragment userSettingsFormFragment);
}
