/*
 * Holds the class-name string used as the lazy map key for BindsModule's binding of
 * IssuesNavModel.
 */
package com.norletix.go_app.features.issues.view;

public final class IssuesNavModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssuesNavModel keepFieldType;

  /**
   * The string must equal IssuesNavModel's fully qualified name, so renaming or moving the class
   * means this value must change too.
   */
  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.IssuesNavModel";
}
