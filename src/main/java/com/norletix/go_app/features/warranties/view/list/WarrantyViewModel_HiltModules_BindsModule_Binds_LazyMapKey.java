/*
 * Names WarrantyViewModel as a string key for BindsModule's lazy class-keyed map entry.
 */
package com.norletix.go_app.features.warranties.view.list;

public final class WarrantyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WarrantyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.warranties.view.list.WarrantyViewModel";
}
