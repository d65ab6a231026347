/*
 * Gives the KeyModule key-set entry the matching view model class name string, typed through
 * keepFieldType.
 */
package com.norletix.go_app.features.tires.presentation.list;

public final class InstalledTiresScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenViewModel";

  static InstalledTiresScreenViewModel keepFieldType;
}
