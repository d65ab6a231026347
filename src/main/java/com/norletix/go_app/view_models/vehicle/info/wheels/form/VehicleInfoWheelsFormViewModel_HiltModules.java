package com.norletix.go_app.view_models.vehicle.info.wheels.form;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key declarations for VehicleInfoWheelsFormViewModel. The private
 * constructor prevents instances.
 */
public final class VehicleInfoWheelsFormViewModel_HiltModules {

  private VehicleInfoWheelsFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoWheelsFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
