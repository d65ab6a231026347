/*
 * Exposes KeyModule's marker as a Dagger Factory: get() and provide() both return
 * KeyModule.provide(), which is true.
 */
package com.norletix.go_app.features.work_orders;

import dagger.internal.Factory;

public final class WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory keeps no state, so every caller gets the one instance from InstanceHolder, created
   * when the holder class is first loaded.
   */
  public static WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrdersNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
