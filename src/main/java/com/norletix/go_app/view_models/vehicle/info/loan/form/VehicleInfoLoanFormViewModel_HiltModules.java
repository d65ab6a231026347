package com.norletix.go_app.view_models.vehicle.info.loan.form;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoLoanFormViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private VehicleInfoLoanFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleInfoLoanFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; the value itself is never varied.
      return true;
    }
  }
}
