/*
 * Holds, as a string, the lazy class key for KeyModule's key-set entry, along with a field typed
 * to the view model.
 */
package com.norletix.go_app.view_models.issue.tab.list;

public final class IssueListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.tab.list.IssueListViewModel";

  static IssueListViewModel keepFieldType;
}
