package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method;

/**
 * Represents a string key for the map module with lazy component.
 */
public final class AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified view model class name used as the map key.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel";

  /**
   * Never assigned, so it always holds null. The key string above must match the view model's
   * fully qualified name exactly.
   */
  static AverageUnitCostWorkOrderSubLineItemFormScreenViewModel keepFieldType = null;
}
