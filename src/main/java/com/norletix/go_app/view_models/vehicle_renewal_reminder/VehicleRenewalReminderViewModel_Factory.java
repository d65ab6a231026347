/*
 * Creates VehicleRenewalReminderViewModel, which takes no dependencies, so the factory has no
 * state. create hands out one shared factory, while each get() builds a new view model.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import dagger.internal.Factory;

public final class VehicleRenewalReminderViewModel_Factory implements Factory<VehicleRenewalReminderViewModel> {
  @Override
  public VehicleRenewalReminderViewModel get() {
    return newInstance();
  }

  public static VehicleRenewalReminderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleRenewalReminderViewModel newInstance() {
    return new VehicleRenewalReminderViewModel();
  }

  /**
   * Initialized once, on first use through create, and reused after that.
   */
  private static final class InstanceHolder {
    static final VehicleRenewalReminderViewModel_Factory INSTANCE = new VehicleRenewalReminderViewModel_Factory();
  }
}
