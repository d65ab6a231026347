/*
 * Lets a component inject dependencies into a SettingsActivity.
 */
package com.norletix.go_app.features.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
