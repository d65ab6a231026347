/*
 * Wraps KeyModule.provide in a shared, stateless Factory whose get boxes the constant true as a
 * Boolean.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.detail;

import dagger.internal.Factory;

public final class VehicleInfoWheelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoWheelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoWheelsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM builds this instance on first access from create, and class
     * initialization runs only once even if several threads call create together.
     */
    static final VehicleInfoWheelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoWheelsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
