package com.norletix.go_app.view_models.vehicle.info.fluids.form;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoFluidsFormViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private VehicleInfoFluidsFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoFluidsFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, whatever the caller.
     */
    public static boolean provide() {
      return true;
    }
  }
}
