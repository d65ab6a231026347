/*
 * Holds the view model's class name as a string, plus an unused field of that type.
 */
package com.norletix.go_app.features.login;

public final class LoginNavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.LoginNavViewModel";

  @SuppressWarnings("unused")
  static LoginNavViewModel keepFieldType;
}
