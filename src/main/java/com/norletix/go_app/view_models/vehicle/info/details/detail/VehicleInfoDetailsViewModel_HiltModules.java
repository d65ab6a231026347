package com.norletix.go_app.view_models.vehicle.info.details.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoDetailsViewModel_HiltModules {
  private VehicleInfoDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This declares, without a body, that VehicleInfoDetailsViewModel is supplied as its ViewModel
     * supertype.
     */
    public abstract ViewModel binds(VehicleInfoDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
