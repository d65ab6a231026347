/*
 * Holds the class-name string used as the lazy map key for the KeyModule key-set entry of
 * AddEditShortcutsViewModel.
 */
package com.norletix.go.features.shortcuts.ui.addEdit;

public final class AddEditShortcutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel";

  @SuppressWarnings("unused")
  static AddEditShortcutsViewModel keepFieldType;
}
