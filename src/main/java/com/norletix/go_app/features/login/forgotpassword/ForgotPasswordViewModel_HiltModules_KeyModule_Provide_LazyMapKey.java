package com.norletix.go_app.features.login.forgotpassword;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ForgotPasswordViewModel keepFieldType;

  /**
   * Same key as the binds entry; both must match the class's full name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.forgotpassword.ForgotPasswordViewModel";
}
