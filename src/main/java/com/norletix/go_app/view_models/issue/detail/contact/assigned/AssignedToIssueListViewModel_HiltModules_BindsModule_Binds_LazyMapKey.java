/*
 * Names the assigned-issue view model class as the string key of the BindsModule map entry.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned;

public final class AssignedToIssueListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel";

  static AssignedToIssueListViewModel keepFieldType;
}
