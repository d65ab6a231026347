/*
 * Declares the hook that Hilt's component implements to inject dependencies into
 * IssueReviewFragment.
 */
package com.norletix.go_app.features.issues_old.review;

public interface IssueReviewFragment_GeneratedInjector {
  void injectIssueReviewFragment(IssueReviewFragment issueReviewFragment);
}
