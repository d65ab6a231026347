/*
 * Supplies KeyModule's boolean to Dagger through one shared factory; get() and the static provide
 * both defer to KeyModule.provide.
 */
package com.norletix.go_app.features.equipment;

import dagger.internal.Factory;

public final class EquipmentNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentNavModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder's static field is created when the holder class is first initialized, which
    // happens on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentNavModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EquipmentNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
