/*
 * Lets a component inject dependencies into a SettingsFragment.
 */
package com.norletix.go_app.features.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
