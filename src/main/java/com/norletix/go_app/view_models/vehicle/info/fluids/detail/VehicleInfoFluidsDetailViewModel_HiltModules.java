package com.norletix.go_app.view_models.vehicle.info.fluids.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoFluidsDetailViewModel_HiltModules {
  private VehicleInfoFluidsDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body. It maps the view model to the ViewModel type and never builds one.
     */
    public abstract ViewModel binds(VehicleInfoFluidsDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, whatever the state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
