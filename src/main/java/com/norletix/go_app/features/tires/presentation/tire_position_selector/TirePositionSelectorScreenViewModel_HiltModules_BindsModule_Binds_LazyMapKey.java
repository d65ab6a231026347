package com.norletix.go_app.features.tires.presentation.tire_position_selector;

public final class TirePositionSelectorScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The class is named by a string, so renaming or moving the view model needs this updated too.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenViewModel";

  // Keeps a reference to the view model type named by the key.
  static TirePositionSelectorScreenViewModel keepFieldType;
}
