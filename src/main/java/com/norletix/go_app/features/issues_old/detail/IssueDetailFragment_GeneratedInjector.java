/*
 * Declares the hook that Hilt's component implements to inject dependencies into an
 * IssueDetailFragment.
 */
package com.norletix.go_app.features.issues_old.detail;

public interface IssueDetailFragment_GeneratedInjector {
  void injectIssueDetailFragment(IssueDetailFragment issueDetailFragment);
}
