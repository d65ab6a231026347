package com.norletix.go_app.features.tires.presentation.axle_config_selector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AxleConfigurationSelectorScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified view model class name used as the map key.
  public static String lazyClassKeyName = "com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorScreenViewModel";

  // Refers to the view model type; nothing in this class reads it.
  static AxleConfigurationSelectorScreenViewModel keepFieldType;
}
