/*
 * Supplies the Boolean true for the KeyModule entry of SelectVehiclePickupViewModel by delegating
 * to KeyModule.provide. The factory is stateless, so create always returns the single instance
 * kept in the holder class.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup;

import dagger.internal.Factory;

public final class SelectVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectVehiclePickupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on first access to INSTANCE, which gives lazy, thread-safe creation
   * under JVM class initialisation rules.
   */
  private static final class InstanceHolder {
    static final SelectVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVehiclePickupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
