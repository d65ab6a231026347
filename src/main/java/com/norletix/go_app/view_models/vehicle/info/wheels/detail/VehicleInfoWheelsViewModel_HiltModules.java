package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key declarations for VehicleInfoWheelsViewModel. The private constructor
 * prevents instances.
 */
public final class VehicleInfoWheelsViewModel_HiltModules {

  private VehicleInfoWheelsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoWheelsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
