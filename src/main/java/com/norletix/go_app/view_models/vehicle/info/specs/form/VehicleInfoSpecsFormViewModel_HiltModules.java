package com.norletix.go_app.view_models.vehicle.info.specs.form;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key declarations for VehicleInfoSpecsFormViewModel. The private
 * constructor prevents instances.
 */
public final class VehicleInfoSpecsFormViewModel_HiltModules {

  private VehicleInfoSpecsFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoSpecsFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
