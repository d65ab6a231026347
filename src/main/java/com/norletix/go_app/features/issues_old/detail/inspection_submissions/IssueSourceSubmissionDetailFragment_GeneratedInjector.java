/*
 * Declares the injection hook for IssueSourceSubmissionDetailFragment; the Hilt component
 * implements it to set the fragment's dependencies.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions;

public interface IssueSourceSubmissionDetailFragment_GeneratedInjector {
  void injectIssueSourceSubmissionDetailFragment(
      IssueSourceSubmissionDetailFragment issueSourceSubmissionDetailFragment);
}
