package com.norletix.go_app.features.vehicles.list.presentation;

import androidx.lifecycle.ViewModel;

public final class VehicleListViewModel_HiltModules {
  private VehicleListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so this key can only ever map to true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
