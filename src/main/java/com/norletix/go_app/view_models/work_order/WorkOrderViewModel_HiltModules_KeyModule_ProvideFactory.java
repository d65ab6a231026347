/*
 * Supplies KeyModule's Boolean to Dagger. get() boxes provide(), which delegates to
 * KeyModule.provide() and is therefore always true. create() hands out one shared instance held
 * lazily in InstanceHolder, as the factory has no state.
 */
package com.norletix.go_app.view_models.work_order;

import dagger.internal.Factory;

public final class WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
