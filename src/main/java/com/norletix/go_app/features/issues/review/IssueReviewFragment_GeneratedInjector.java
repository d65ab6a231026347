package com.norletix.go_app.features.issues.review;

/**
 * Implemented by the fragment component; its single method injects a IssueReviewFragment's fields.
 */
public interface IssueReviewFragment_GeneratedInjector {
  void injectIssueReviewFragment(IssueReviewFragment target);
}
