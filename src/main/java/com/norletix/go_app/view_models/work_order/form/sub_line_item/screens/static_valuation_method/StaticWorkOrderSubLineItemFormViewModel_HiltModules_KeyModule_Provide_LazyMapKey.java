package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

/**
 * Holds the class name of the view model as a lazy map key for
 * {@link StaticWorkOrderSubLineItemFormViewModel_HiltModules.KeyModule#provide()}.
 */
public final class StaticWorkOrderSubLineItemFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StaticWorkOrderSubLineItemFormViewModel keepFieldType;

  /**
   * Plain string that must stay equal to the view model's fully qualified name. Nothing ties it to
   * the class at compile time.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel";
}
