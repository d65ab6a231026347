/*
 * Holds the fully qualified class name keying BindsModule's AssetPickerViewModel binding.
 */
package com.norletix.go_app.view_models;

public final class AssetPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.AssetPickerViewModel";

  static AssetPickerViewModel keepFieldType;
}
