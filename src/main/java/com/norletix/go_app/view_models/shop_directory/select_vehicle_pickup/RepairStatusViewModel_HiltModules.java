package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for RepairStatusViewModel. The private constructor keeps it
 * from being instantiated.
 */
public final class RepairStatusViewModel_HiltModules {
  private RepairStatusViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RepairStatusViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
