package com.norletix.go_app.features.tires.presentation.tire_position_selector;

public final class TirePositionSelectorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the BindsModule key; the two must stay equal and match the class's full
   * name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenViewModel";

  // Keeps a reference to the view model type named by the key.
  static TirePositionSelectorScreenViewModel keepFieldType;
}
