/*
 * Supplies the constant true for the view model's key-set entry through one shared factory object,
 * with get boxing what KeyModule.provide returns.
 */
package com.norletix.go_app.view_models.work_order.detail.watchers;

import dagger.internal.Factory;

public final class WorkOrderWatchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrderWatchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrderWatchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access, so INSTANCE is built on the first create call and
   * every caller gets that same object.
   */
  private static final class InstanceHolder {
    static final WorkOrderWatchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrderWatchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
