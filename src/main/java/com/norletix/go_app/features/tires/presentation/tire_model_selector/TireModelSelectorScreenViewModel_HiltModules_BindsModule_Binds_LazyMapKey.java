/*
 * Stores the view model's fully qualified name as the string key for the BindsModule map entry,
 * typed through keepFieldType to that class.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

public final class TireModelSelectorScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorScreenViewModel";

  static TireModelSelectorScreenViewModel keepFieldType;
}
