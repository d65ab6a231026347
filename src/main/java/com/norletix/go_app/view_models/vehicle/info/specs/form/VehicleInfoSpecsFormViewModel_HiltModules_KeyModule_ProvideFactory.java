/*
 * Exposes KeyModule's constant as a Factory, giving the key-set map entry a provider that always
 * yields true.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.form;

import dagger.internal.Factory;

/**
 * Supplies the KeyModule value through the Factory interface, boxed as a Boolean.
 */
public final class VehicleInfoSpecsFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoSpecsFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because the factory holds no state; the holder class defers
    // creating it until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoSpecsFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleInfoSpecsFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoSpecsFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
