package com.norletix.go_app.features.settings.offline_inspections;

public interface OfflineInspectionsSettingsFragmentV2_GeneratedInjector {
  /**
   * Single entry point that injects the fields of the OfflineInspectionsSettingsFragmentV2 passed
   * in.
   */
  void injectOfflineInspectionsSettingsFragmentV2(
      OfflineInspectionsSettingsFragmentV2 offlineInspectionsSettingsFragmentV2);
}
