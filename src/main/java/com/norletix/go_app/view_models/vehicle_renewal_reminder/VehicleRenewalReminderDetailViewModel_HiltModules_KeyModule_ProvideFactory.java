/*
 * Supplies the boolean for KeyModule's key-set entry. Both get() and provide() delegate to
 * KeyModule.provide, and create returns one shared instance, since the factory holds no state.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import dagger.internal.Factory;

public final class VehicleRenewalReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleRenewalReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleRenewalReminderDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's class is initialized once, on first access from create, so every caller receives
   * the same factory.
   */
  private static final class InstanceHolder {
    static final VehicleRenewalReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleRenewalReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
