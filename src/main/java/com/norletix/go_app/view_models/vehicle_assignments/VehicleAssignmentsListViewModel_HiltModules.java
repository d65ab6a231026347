package com.norletix.go_app.view_models.vehicle_assignments;

import androidx.lifecycle.ViewModel;

public final class VehicleAssignmentsListViewModel_HiltModules {
  private VehicleAssignmentsListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and takes no input, so the result never changes.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleAssignmentsListViewModel vm);
  }
}
