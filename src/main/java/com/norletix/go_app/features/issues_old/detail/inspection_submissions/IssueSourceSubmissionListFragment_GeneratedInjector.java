/*
 * Declares the injection hook for IssueSourceSubmissionListFragment; the Hilt component implements
 * it to set the fragment's dependencies.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions;

public interface IssueSourceSubmissionListFragment_GeneratedInjector {
  void injectIssueSourceSubmissionListFragment(
      IssueSourceSubmissionListFragment issueSourceSubmissionListFragment);
}
