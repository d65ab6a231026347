/*
 * Exposes VehicleListViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; create()
 * returns one shared instance, and get() boxes the value that the static provide() returns.
 */
package com.norletix.go_app.view_models.vehicle.list;

import dagger.internal.Factory;

public final class VehicleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, this nested holder builds the instance once and only
   * when it is first asked for.
   */
  private static final class InstanceHolder {
    static final VehicleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
