package com.norletix.go_app.view_models.norletix_pay.feature_alert;

public final class NorletixPayFeatureAlertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name; update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.norletix_pay.feature_alert.NorletixPayFeatureAlertViewModel";

  // Keeps the view model type referenced.
  static NorletixPayFeatureAlertViewModel keepFieldType;
}
