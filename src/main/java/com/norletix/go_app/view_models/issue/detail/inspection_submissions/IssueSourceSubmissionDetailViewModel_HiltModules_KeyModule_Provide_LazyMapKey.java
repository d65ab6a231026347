/*
 * Names the submission detail view model class as the string key of the KeyModule key-set entry.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

public final class IssueSourceSubmissionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel";

  static IssueSourceSubmissionDetailViewModel keepFieldType;
}
