/*
 * Exposes the KeyModule key-set entry as a Dagger factory. create returns one shared instance held
 * in a lazily initialised holder class, and get delegates to KeyModule.provide, which always
 * returns true.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list;

import dagger.internal.Factory;

public final class WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkOrdersListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
