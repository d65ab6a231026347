package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

/**
 * Represents a string key for the key module with lazy component.
 */
public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified view model class name used as the key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel";

  /**
   * Stays null because nothing assigns it. Renaming or moving the view model requires updating the
   * key string above.
   */
  static AverageUnitCostWorkOrderSubLineItemFormScreenViewModel keepFieldType = null;
}
