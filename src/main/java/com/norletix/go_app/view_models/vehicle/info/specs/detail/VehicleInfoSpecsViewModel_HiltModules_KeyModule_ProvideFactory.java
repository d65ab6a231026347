/*
 * Dagger factory for the specs view model's key-set marker. get() boxes the module's true, and
 * create() shares one instance.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.detail;

import dagger.internal.Factory;

public final class VehicleInfoSpecsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoSpecsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoSpecsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance on the first create() call, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final VehicleInfoSpecsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoSpecsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
