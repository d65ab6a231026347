package com.norletix.go_app.features.login.saml;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class SAMLViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SAMLViewModel keepFieldType;

  /**
   * Must equal SAMLViewModel's full class name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.saml.SAMLViewModel";
}
