/*
 * Supplies the key-set entry for ApprovedVehiclesScreenViewModel as a Factory of Boolean. create
 * always returns one shared instance. get and provide both delegate to KeyModule.provide, which
 * returns true.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

import dagger.internal.Factory;

public final class ApprovedVehiclesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApprovedVehiclesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApprovedVehiclesScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call. Class initialization runs only once,
   * even when several threads call create at the same time.
   */
  private static final class InstanceHolder {
    static final ApprovedVehiclesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovedVehiclesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
