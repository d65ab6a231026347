package com.norletix.go_app.view_models.vehicle.info.loan.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoLoanDetailViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private VehicleInfoLoanDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoLoanDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true, so the key carries no state.
      return true;
    }
  }
}
