package com.norletix.go_app.features.settings.offline_inspections;

import androidx.lifecycle.ViewModel;

public final class OfflineInspectionsSettingsViewModel_HiltModules {
  private OfflineInspectionsSettingsViewModel_HiltModules() {
  }

  /**
   * The private constructor keeps this uninstantiable. Only its declarations matter.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds OfflineInspectionsSettingsViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(OfflineInspectionsSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. No condition is carried by the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
