package com.norletix.go_app.view_models.vehicle.info.specs.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoSpecsViewModel_HiltModules {
  private VehicleInfoSpecsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the presence of this value under the specs view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares that VehicleInfoSpecsViewModel is exposed as a ViewModel.
     */
    public abstract ViewModel binds(VehicleInfoSpecsViewModel vm);
  }
}
