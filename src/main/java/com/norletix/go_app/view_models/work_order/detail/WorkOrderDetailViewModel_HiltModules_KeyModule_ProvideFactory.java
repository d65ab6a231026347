/*
 * Supplies KeyModule's Boolean to Dagger. get() boxes provide(), which delegates to
 * KeyModule.provide() and is therefore always true. create() returns one shared instance held
 * lazily in InstanceHolder, since the factory keeps no state.
 */
package com.norletix.go_app.view_models.work_order.detail;

import dagger.internal.Factory;

public final class WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
