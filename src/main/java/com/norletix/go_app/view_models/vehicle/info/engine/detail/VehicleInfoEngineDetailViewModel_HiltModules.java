package com.norletix.go_app.view_models.vehicle.info.engine.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoEngineDetailViewModel_HiltModules {
  private VehicleInfoEngineDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body. It maps the view model to the ViewModel type and never builds one.
     */
    public abstract ViewModel binds(VehicleInfoEngineDetailViewModel vm);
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
