/*
 * Wraps KeyModule.provide() as a Factory<Boolean>: get() returns the boxed true, and create()
 * returns one shared instance, since the factory has no state.
 */
package com.norletix.go_app.view_models.work_order.status;

import dagger.internal.Factory;

public final class WorkOrderStatusSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderStatusSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderStatusSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the JVM first initialises InstanceHolder on the first create() call.
     */
    static final WorkOrderStatusSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderStatusSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
