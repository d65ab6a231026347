/*
 * Pairs ShortcutsViewModel with its fully qualified name, the KeyModule map key string.
 */
package com.norletix.go_app.features.shortcuts;

public final class ShortcutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShortcutsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.shortcuts.ShortcutsViewModel";
}
