/*
 * Holds the string key for KeyModule's key-set entry, which must name the same class as the
 * BindsModule key.
 */
package com.norletix.go_app.features.selectors.assets;

public final class AssetSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.selectors.assets.AssetSelectorViewModel";

  static AssetSelectorViewModel keepFieldType;
}
