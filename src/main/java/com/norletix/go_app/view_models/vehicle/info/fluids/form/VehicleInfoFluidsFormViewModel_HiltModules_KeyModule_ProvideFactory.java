/*
 * Supplies the KeyModule's true marker for VehicleInfoFluidsFormViewModel through a single shared
 * factory instance.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.form;

import dagger.internal.Factory;

public final class VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoFluidsFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first call to create, so INSTANCE is built once and
   * then reused.
   */
  private static final class InstanceHolder {
    static final VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoFluidsFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
