/*
 * Dagger factory for the key-set marker of VehicleInfoPurchaseViewModel. get() boxes the boolean
 * from the module's provide(), and create() returns one shared instance.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

import dagger.internal.Factory;

public final class VehicleInfoPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create() first runs, and JVM class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    static final VehicleInfoPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
