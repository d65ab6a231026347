package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method;

/**
 * Holds the class name of the bound view model as a lazy map key.
 */
public final class StaticWorkOrderSubLineItemFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StaticWorkOrderSubLineItemFormViewModel keepFieldType;

  /**
   * Plain string equal to the view model's fully qualified name. The compiler does not check it,
   * so a rename or package move needs a matching edit here.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel";
}
