package com.norletix.go_app.features.mobile_feature_flags;

public final class MobileFeatureFlagViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type.
  static MobileFeatureFlagViewModel keepFieldType;

  /**
   * Must stay identical to the key used by the binds entry for the same view model.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel";
}
