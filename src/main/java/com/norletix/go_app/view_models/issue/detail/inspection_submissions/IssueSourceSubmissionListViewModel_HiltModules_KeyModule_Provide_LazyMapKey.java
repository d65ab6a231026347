/*
 * Names the submission list view model class as the string key of the KeyModule key-set entry.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

public final class IssueSourceSubmissionListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionListViewModel";

  static IssueSourceSubmissionListViewModel keepFieldType;
}
