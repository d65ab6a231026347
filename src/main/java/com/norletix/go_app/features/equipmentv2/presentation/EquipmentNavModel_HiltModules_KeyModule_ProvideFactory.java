/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() hands out one shared
 * instance held in a nested holder class, and get() boxes the constant that provide() returns.
 */
package com.norletix.go_app.features.equipmentv2.presentation;

import dagger.internal.Factory;

public final class EquipmentNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentNavModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentNavModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EquipmentNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
