/*
 * Supplies the KeyModule key-set entry as a string, which must equal the fully qualified class
 * name of the view model.
 */
package com.norletix.go_app.features.parts.inventory_adjustment;

public final class PartInventoryAdjustmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PartInventoryAdjustmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentViewModel";
}
