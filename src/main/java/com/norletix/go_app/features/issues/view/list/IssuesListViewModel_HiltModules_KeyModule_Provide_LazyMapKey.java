/*
 * Holds the fully qualified IssuesListViewModel name used as KeyModule's lazy class key, beside a
 * field typed as that class.
 */
package com.norletix.go_app.features.issues.view.list;

public final class IssuesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssuesListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norletix.go_app.features.issues.view.list.IssuesListViewModel";
}
