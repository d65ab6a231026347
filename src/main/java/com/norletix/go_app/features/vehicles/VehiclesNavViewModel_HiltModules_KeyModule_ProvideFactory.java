/*
 * Supplies the Boolean value that KeyModule.provide returns, always true, as a Factory. The
 * factory holds no state, so create() hands back one shared instance, and get() boxes the
 * primitive result.
 */
package com.norletix.go_app.features.vehicles;

import dagger.internal.Factory;

public final class VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehiclesNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehiclesNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
