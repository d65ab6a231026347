package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key and binding modules for VehicleRenewalReminderDetailViewModel. The private
 * constructor keeps it from being instantiated.
 */
public final class VehicleRenewalReminderDetailViewModel_HiltModules {
  private VehicleRenewalReminderDetailViewModel_HiltModules() {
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
        VehicleRenewalReminderDetailViewModel vehicleRenewalReminderDetailViewModel);
  }
}
