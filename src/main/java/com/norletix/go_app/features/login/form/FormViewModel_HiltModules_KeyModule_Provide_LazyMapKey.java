package com.norletix.go_app.features.login.form;

/**
 * Holds the class name used as the lazy map key for the view model key provider.
 */
public final class FormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FormViewModel keepFieldType;

  /**
   * Same key as the binds entry; it must track FormViewModel's full name.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.form.FormViewModel";
}
