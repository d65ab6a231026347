/*
 * Turns the constant from KeyModule into a provider for the key-set map entry, sharing one
 * instance across all callers.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.form;

import dagger.internal.Factory;

/**
 * Supplies the KeyModule value through the Factory interface, boxed as a Boolean.
 */
public final class VehicleInfoWheelsFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoWheelsFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so a single lazily created instance, built when InstanceHolder is
    // first loaded, serves every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoWheelsFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleInfoWheelsFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoWheelsFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
