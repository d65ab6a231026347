/*
 * Serves the KeyModule key set entry: get() returns KeyModule.provide(), always true, boxed as a
 * Boolean. The factory keeps no state, so create() returns one shared instance instead of a new
 * object per call.
 */
package com.norletix.go_app.features.equipment.list.presentation;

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
   * The nested holder creates INSTANCE only when create() first touches it, and class
   * initialization runs once, so every caller gets that same object.
   */
  private static final class InstanceHolder {
    static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
