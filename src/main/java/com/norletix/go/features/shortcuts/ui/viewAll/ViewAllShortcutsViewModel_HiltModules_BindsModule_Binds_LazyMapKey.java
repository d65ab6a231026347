package com.norletix.go.features.shortcuts.ui.viewAll;

/**
 * Holds the class name used as a lazy map key for the view model.
 */
public final class ViewAllShortcutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Field of the view model's type so this key class references it.
  static ViewAllShortcutsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, so renaming or moving that class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel";
}
