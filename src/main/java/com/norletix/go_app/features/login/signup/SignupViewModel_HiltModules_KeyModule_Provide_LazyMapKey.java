package com.norletix.go_app.features.login.signup;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class SignupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignupViewModel keepFieldType;

  /**
   * Same key as the binds entry; it must track SignupViewModel's full name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.signup.SignupViewModel";
}
