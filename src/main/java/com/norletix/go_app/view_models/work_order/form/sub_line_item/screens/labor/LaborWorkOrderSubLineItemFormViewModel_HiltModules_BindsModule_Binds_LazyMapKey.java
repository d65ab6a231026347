/*
 * Holds the class key for the BindsModule map entry as a string, which must equal the view model's
 * fully qualified class name.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor;

public final class LaborWorkOrderSubLineItemFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel";

  static LaborWorkOrderSubLineItemFormViewModel keepFieldType;
}
