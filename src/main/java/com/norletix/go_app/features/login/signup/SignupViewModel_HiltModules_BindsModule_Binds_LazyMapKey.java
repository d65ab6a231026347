package com.norletix.go_app.features.login.signup;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class SignupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignupViewModel keepFieldType;

  /**
   * Must equal SignupViewModel's full class name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.signup.SignupViewModel";
}
