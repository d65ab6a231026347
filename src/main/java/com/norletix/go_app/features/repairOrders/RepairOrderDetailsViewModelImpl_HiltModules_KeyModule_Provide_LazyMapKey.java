/*
 * Holds the view model's fully qualified class name as a string key, together with a static field
 * typed as that class.
 */
package com.norletix.go_app.features.repairOrders;

public final class RepairOrderDetailsViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  static RepairOrderDetailsViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModelImpl";
}
