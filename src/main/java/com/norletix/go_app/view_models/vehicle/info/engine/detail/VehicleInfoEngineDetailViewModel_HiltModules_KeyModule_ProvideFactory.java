/*
 * Supplies the key-set entry for VehicleInfoEngineDetailViewModel as a Factory<Boolean>. get() and
 * provide() both return KeyModule.provide(), and create() hands back one shared instance.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.detail;

import dagger.internal.Factory;

public final class VehicleInfoEngineDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInfoEngineDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInfoEngineDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to create(), which builds INSTANCE
   * only then.
   */
  private static final class InstanceHolder {
    static final VehicleInfoEngineDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInfoEngineDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
