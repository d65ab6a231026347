/*
 * Holds TabViewModel's BindsModule map key as a class-name string, with a typed field.
 */
package com.norletix.go_app.view_models.tab;

public final class TabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.view_models.tab.TabViewModel";
}
