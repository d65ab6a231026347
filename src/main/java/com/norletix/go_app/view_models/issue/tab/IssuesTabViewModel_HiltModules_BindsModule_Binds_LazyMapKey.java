/*
 * Holds, as a string, the lazy class key for BindsModule's map entry, along with a field typed to
 * the view model.
 */
package com.norletix.go_app.view_models.issue.tab;

public final class IssuesTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.tab.IssuesTabViewModel";

  static IssuesTabViewModel keepFieldType;
}
