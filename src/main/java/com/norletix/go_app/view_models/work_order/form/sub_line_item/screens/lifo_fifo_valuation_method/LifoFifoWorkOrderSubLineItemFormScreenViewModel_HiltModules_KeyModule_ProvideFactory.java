/*
 * Gives Dagger the KeyModule key-set value through one shared factory, whose get boxes the true
 * from KeyModule.provide into a Boolean.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method;

import dagger.internal.Factory;

public final class LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create call, so the shared instance is built lazily, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
