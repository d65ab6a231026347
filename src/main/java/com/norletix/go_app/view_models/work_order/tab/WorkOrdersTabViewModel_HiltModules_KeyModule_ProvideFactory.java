/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean. create always returns the one
 * instance held in InstanceHolder, and get simply returns the result of provide, which is true.
 */
package com.norletix.go_app.view_models.work_order.tab;

import dagger.internal.Factory;

public final class WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrdersTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
