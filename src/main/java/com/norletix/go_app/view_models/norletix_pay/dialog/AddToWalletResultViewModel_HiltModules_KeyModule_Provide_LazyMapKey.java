package com.norletix.go_app.view_models.norletix_pay.dialog;

public final class AddToWalletResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name; update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.norletix_pay.dialog.AddToWalletResultViewModel";

  // Keeps the view model type referenced.
  static AddToWalletResultViewModel keepFieldType;
}
