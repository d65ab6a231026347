package com.norletix.go_app.features.login.saml;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class SAMLViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SAMLViewModel keepFieldType;

  /**
   * Same key as the binds entry; it must track SAMLViewModel's full name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.saml.SAMLViewModel";
}
