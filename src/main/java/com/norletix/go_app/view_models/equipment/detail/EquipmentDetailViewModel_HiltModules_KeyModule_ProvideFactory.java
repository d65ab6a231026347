/*
 * Supplies the key set marker for EquipmentDetailViewModel: get and provide both forward to
 * KeyModule.provide, which returns true.
 */
package com.norletix.go_app.view_models.equipment.detail;

import dagger.internal.Factory;

public final class EquipmentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One shared instance is enough since the factory has no fields; the nested holder defers
     * creating it until create first runs.
     */
    static final EquipmentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
