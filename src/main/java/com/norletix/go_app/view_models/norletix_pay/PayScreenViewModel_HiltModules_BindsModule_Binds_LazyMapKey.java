package com.norletix.go_app.view_models.norletix_pay;

public final class PayScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static PayScreenViewModel keepFieldType;

  /**
   * Holds the view model's fully qualified name as text; moving the class needs this edited.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel";
}
