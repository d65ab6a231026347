/*
 * Holds the BindsModule map key as a string that must equal the view model's fully qualified class
 * name, next to a field typed as that class.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method;

public final class LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel";

  static LifoFifoWorkOrderSubLineItemFormScreenViewModel keepFieldType;
}
