/*
 * Names the lazy map key's class by string and keeps a field typed as that class.
 */
package com.norletix.go_app.view_models.vmrs;

public final class CategorizationSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CategorizationSelectorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewModel";
}
