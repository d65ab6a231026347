/*
 * Names the assigned-issue view model class as the string key of the KeyModule key-set entry.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned;

public final class AssignedToIssueListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel";

  static AssignedToIssueListViewModel keepFieldType;
}
