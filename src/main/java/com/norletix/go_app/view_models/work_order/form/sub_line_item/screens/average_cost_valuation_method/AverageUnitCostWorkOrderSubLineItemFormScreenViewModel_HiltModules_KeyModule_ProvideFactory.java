/*
 * Supplies the constant true for this view model's key-set entry. create hands out one shared
 * factory object, and its get boxes the value from KeyModule.provide.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

import dagger.internal.Factory;

public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built on the first create
   * call. Class initialization then gives every caller, on any thread, the same object.
   */
  private static final class InstanceHolder {
    static final AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
