/*
 * Supplies the boolean for KeyModule's key-set entry. get() and provide() both delegate to
 * KeyModule.provide, and create returns a single shared instance, since the factory has no fields.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import dagger.internal.Factory;

public final class VehicleRenewalReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleRenewalReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleRenewalReminderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's class is initialized once, on first access from create, so all callers share one
   * factory.
   */
  private static final class InstanceHolder {
    static final VehicleRenewalReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleRenewalReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
