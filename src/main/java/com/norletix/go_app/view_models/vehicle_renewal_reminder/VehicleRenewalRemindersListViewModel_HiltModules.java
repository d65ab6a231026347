package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key and binding modules for VehicleRenewalRemindersListViewModel. The private
 * constructor prevents creating this holder.
 */
public final class VehicleRenewalRemindersListViewModel_HiltModules {
  private VehicleRenewalRemindersListViewModel_HiltModules() {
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

    public abstract ViewModel binds(
        VehicleRenewalRemindersListViewModel vehicleRenewalRemindersListViewModel);
  }
}
