package com.norletix.go_app.features.vehicles;

import androidx.lifecycle.ViewModel;

public final class VehiclesNavViewModel_HiltModules {
  /**
   * The private constructors keep this holder and its nested modules from being instantiated.
   */
  private VehiclesNavViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehiclesNavViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The value never varies between calls.
     */
    public static boolean provide() {
      return true;
    }
  }
}
