/*
 * Supplies the boxed true value for the VehicleInfoDetailsViewModel key set entry by delegating to
 * KeyModule.provide(). Since the factory has no fields, create() always returns the single holder
 * instance.
 */
package com.norletix.go_app.view_models.vehicle.info.details.detail;

import dagger.internal.Factory;

public final class VehicleInfoDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance once, on the first create() call that reaches
     * InstanceHolder.
     */
    static final VehicleInfoDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
