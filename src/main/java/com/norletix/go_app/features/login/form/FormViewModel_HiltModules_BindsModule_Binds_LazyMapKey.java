package com.norletix.go_app.features.login.form;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class FormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FormViewModel keepFieldType;

  /**
   * Must equal FormViewModel's full class name; update it on rename or move.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.login.form.FormViewModel";
}
