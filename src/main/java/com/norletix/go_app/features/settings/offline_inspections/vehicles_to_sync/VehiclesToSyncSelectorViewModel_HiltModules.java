package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

import androidx.lifecycle.ViewModel;

/**
 * Only a container for the view model's two modules. The private constructor blocks instantiation.
 */
public final class VehiclesToSyncSelectorViewModel_HiltModules {
  private VehiclesToSyncSelectorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehiclesToSyncSelectorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key entry, not this value, is what matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
