package com.norletix.go_app.view_models.vehicle_assignments;

import androidx.lifecycle.ViewModel;

public final class VehicleAssignmentDetailViewModel_HiltModules {
  /**
   * The private constructor stops this holder of nested modules from being instantiated from
   * outside.
   */
  private VehicleAssignmentDetailViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    /**
     * The private constructor blocks instantiating or subclassing this abstract module from
     * outside.
     */
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleAssignmentDetailViewModel vm);
  }
}
