/*
 * Names the watchers view model class as the string key of the KeyModule key-set entry.
 */
package com.norletix.go_app.view_models.issue.detail.contact.watchers;

public final class IssueWatchersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel";

  static IssueWatchersViewModel keepFieldType;
}
