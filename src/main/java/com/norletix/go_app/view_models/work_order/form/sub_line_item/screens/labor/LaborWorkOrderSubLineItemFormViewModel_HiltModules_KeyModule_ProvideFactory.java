/*
 * Gives Dagger the KeyModule key-set value through one shared factory, whose get boxes the true
 * returned by KeyModule.provide into a Boolean.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor;

import dagger.internal.Factory;

public final class LaborWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LaborWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LaborWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LaborWorkOrderSubLineItemFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized only on the first create call, so the single instance is built
   * lazily, and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final LaborWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaborWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
