/*
 * Supplies the key-set entry for VehicleInfoEngineFormViewModel as a Factory<Boolean>. get() and
 * provide() both return KeyModule.provide(), and create() always returns the same instance.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.form;

import dagger.internal.Factory;

public final class VehicleInfoEngineFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoEngineFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoEngineFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, and INSTANCE is built only
   * at that point.
   */
  private static final class InstanceHolder {
    static final VehicleInfoEngineFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoEngineFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
