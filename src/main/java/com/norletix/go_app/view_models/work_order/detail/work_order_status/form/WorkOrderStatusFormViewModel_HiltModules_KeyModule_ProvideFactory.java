/*
 * Supplies the constant true for the status form view model's key-set entry, using one shared
 * factory object whose get boxes the KeyModule value.
 */
package com.norletix.go_app.view_models.work_order.detail.work_order_status.form;

import dagger.internal.Factory;

public final class WorkOrderStatusFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderStatusFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderStatusFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access, so INSTANCE is created on the first create call and reused for
   * every later one.
   */
  private static final class InstanceHolder {
    static final WorkOrderStatusFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderStatusFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
