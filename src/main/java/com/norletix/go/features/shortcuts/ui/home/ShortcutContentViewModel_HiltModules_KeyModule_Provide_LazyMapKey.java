/*
 * Holds the class-name string that serves as the lazy map key for the KeyModule key-set entry.
 */
package com.norletix.go.features.shortcuts.ui.home;

public final class ShortcutContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go.features.shortcuts.ui.home.ShortcutContentViewModel";

  @SuppressWarnings("unused")
  static ShortcutContentViewModel keepFieldType;
}
