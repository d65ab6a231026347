package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for SelectVehiclePickupViewModel. The private constructor
 * keeps it from being instantiated.
 */
public final class SelectVehiclePickupViewModel_HiltModules {
  private SelectVehiclePickupViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectVehiclePickupViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
