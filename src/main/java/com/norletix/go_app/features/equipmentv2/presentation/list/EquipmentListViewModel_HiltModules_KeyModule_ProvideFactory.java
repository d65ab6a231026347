/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * instead of allocating, and get() boxes the primitive that provide() returns.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list;

import dagger.internal.Factory;

public final class EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the class loader creates INSTANCE on the first call to create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
