/*
 * Stores the view model's fully qualified name as the string key for the BindsModule map entry,
 * typed through keepFieldType.
 */
package com.norletix.go_app.features.tires.presentation.list;

public final class InstalledTiresScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenViewModel";

  static InstalledTiresScreenViewModel keepFieldType;
}
