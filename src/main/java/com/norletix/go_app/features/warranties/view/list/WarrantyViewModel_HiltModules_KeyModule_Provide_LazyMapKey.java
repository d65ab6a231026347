/*
 * Names WarrantyViewModel as a string key for KeyModule's lazy class-keyed entry.
 */
package com.norletix.go_app.features.warranties.view.list;

public final class WarrantyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WarrantyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.warranties.view.list.WarrantyViewModel";
}
