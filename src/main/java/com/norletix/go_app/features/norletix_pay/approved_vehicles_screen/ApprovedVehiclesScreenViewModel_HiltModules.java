package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

import androidx.lifecycle.ViewModel;

public final class ApprovedVehiclesScreenViewModel_HiltModules {
  private ApprovedVehiclesScreenViewModel_HiltModules() {
  }

  /**
   * Abstract and never instantiated. It only declares that the view model is bound as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ApprovedVehiclesScreenViewModel vm);
  }

  /**
   * provide() always returns true. The value only marks that a key entry exists.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
