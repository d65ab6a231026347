/*
 * Gives the KeyModule key-set entry the matching view model class name string, typed through
 * keepFieldType to that class.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

public final class TireModelSelectorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorScreenViewModel";

  static TireModelSelectorScreenViewModel keepFieldType;
}
