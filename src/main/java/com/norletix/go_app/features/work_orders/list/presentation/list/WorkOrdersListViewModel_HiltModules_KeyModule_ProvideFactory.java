/*
 * Supplies the Boolean marker from KeyModule.provide. Both get and the static provide delegate to
 * KeyModule.provide, and create returns one shared factory held by InstanceHolder.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list;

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

  /**
   * INSTANCE is built the first time the holder class is touched, through create. The JVM's
   * class-initialization locking keeps it a single instance.
   */
  private static final class InstanceHolder {
    static final WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkOrdersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
