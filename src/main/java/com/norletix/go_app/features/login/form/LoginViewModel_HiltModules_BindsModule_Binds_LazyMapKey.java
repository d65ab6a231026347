/*
 * Pairs the login view model's fully qualified class name, kept as a string key, with a static
 * field of that type that is never assigned.
 */
package com.norletix.go_app.features.login.form;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.form.LoginViewModel";

  @SuppressWarnings("unused")
  static LoginViewModel keepFieldType;
}
