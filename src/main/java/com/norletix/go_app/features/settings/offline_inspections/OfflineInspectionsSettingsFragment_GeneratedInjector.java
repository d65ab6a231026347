/*
 * Exposes one method that lets a component supply dependencies to an
 * OfflineInspectionsSettingsFragment instance.
 */
package com.norletix.go_app.features.settings.offline_inspections;

public interface OfflineInspectionsSettingsFragment_GeneratedInjector {
  void injectOfflineInspectionsSettingsFragment(
      OfflineInspectionsSettingsFragment offlineInspectionsSettingsFragment);
}
