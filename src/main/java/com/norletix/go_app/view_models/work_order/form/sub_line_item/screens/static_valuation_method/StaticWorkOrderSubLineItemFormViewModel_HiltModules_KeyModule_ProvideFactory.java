/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: get() boxes the true it returns, and create()
 * hands out one shared instance, since the factory holds no state.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

import dagger.internal.Factory;

public final class StaticWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StaticWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StaticWorkOrderSubLineItemFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises InstanceHolder only on first use. The single instance is therefore created
   * lazily, and every create() call returns that same object.
   */
  private static final class InstanceHolder {
    static final StaticWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaticWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
