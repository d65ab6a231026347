/*
 * Names the watchers view model class as the string key of the BindsModule map entry.
 */
package com.norletix.go_app.view_models.issue.detail.contact.watchers;

public final class IssueWatchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel";

  static IssueWatchersViewModel keepFieldType;
}
