package com.norletix.go_app.features.login.forgotpassword;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ForgotPasswordViewModel keepFieldType;

  /**
   * Must equal ForgotPasswordViewModel's full class name; update it on any rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.forgotpassword.ForgotPasswordViewModel";
}
