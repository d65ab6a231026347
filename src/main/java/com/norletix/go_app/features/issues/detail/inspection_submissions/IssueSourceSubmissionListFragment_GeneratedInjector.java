package com.norletix.go_app.features.issues.detail.inspection_submissions;

/**
 * Implemented by the fragment component; its single method injects a IssueSourceSubmissionListFragment's fields.
 */
public interface IssueSourceSubmissionListFragment_GeneratedInjector {
  void injectIssueSourceSubmissionListFragment(IssueSourceSubmissionListFragment target);
}
