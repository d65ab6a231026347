/*
 * Holds ShortcutsViewModel's full class name as the KeyModule lazy map key, plus a field tying
 * that string to the type.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts;

public final class ShortcutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShortcutsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsViewModel";
}
