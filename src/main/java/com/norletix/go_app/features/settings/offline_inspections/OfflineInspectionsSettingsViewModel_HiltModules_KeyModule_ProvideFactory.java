package com.norletix.go_app.features.settings.offline_inspections;

import Ca.b_2;

public final class OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder first loads. Java class
    // initialization makes this thread-safe.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule so the value has a single source.
   */
  public static boolean provide() {
    return OfflineInspectionsSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineInspectionsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
