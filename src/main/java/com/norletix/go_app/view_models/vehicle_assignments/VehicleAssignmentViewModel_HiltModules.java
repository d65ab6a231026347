package com.norletix.go_app.view_models.vehicle_assignments;

import androidx.lifecycle.ViewModel;

public final class VehicleAssignmentViewModel_HiltModules {
  private VehicleAssignmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleAssignmentViewModel vm);
  }
}
