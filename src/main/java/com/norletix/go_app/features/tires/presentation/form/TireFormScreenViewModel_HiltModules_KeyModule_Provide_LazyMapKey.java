/*
 * Gives the KeyModule key-set entry the same view model class name string, typed through
 * keepFieldType.
 */
package com.norletix.go_app.features.tires.presentation.form;

public final class TireFormScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.form.TireFormScreenViewModel";

  static TireFormScreenViewModel keepFieldType;
}
