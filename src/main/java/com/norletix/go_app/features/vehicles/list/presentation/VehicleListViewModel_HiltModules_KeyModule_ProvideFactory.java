/*
 * Supplies the Boolean marker for KeyModule, because get() and the static provide() both delegate
 * to KeyModule.provide(), which returns true. The factory has no state, so create() returns one
 * shared instance from a nested holder class that the JVM initializes once, on first access.
 */
package com.norletix.go_app.features.vehicles.list.presentation;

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

  private static final class InstanceHolder {
    static final VehicleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
