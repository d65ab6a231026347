/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns the single instance that
 * InstanceHolder creates on first use, and get forwards to provide, which yields true.
 */
package com.norletix.go_app.view_models.work_order.tab.list;

import dagger.internal.Factory;

public final class WorkOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WorkOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
