/*
 * Holds the class-name string used as the lazy map key for the KeyModule key-set entry of
 * CustomizeShortcutsViewModel.
 */
package com.norletix.go.features.shortcuts.ui.customize;

public final class CustomizeShortcutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsViewModel";

  @SuppressWarnings("unused")
  static CustomizeShortcutsViewModel keepFieldType;
}
