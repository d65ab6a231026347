/*
 * Exposes KeyModule.provide() as a Boolean factory. get() boxes the constant it returns. Because
 * the factory holds no state, create() always hands back one shared instance.
 */
package com.norletix.go_app.view_models.equipment.list;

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
   * The nested holder class is initialised only on the first create() call. The JVM's class
   * initialisation makes that single construction safe across threads without locking.
   */
  private static final class InstanceHolder {
    private static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
