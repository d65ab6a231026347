package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoPurchaseViewModel_HiltModules {
  private VehicleInfoPurchaseViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the presence of this value under the view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares that VehicleInfoPurchaseViewModel is exposed as a ViewModel.
     */
    public abstract ViewModel binds(VehicleInfoPurchaseViewModel vm);
  }
}
