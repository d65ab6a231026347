/*
 * Names the submission detail view model class as the string key of the BindsModule map entry.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

public final class IssueSourceSubmissionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel";

  static IssueSourceSubmissionDetailViewModel keepFieldType;
}
