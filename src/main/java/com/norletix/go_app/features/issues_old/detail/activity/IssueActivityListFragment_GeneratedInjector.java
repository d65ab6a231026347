/*
 * Declares the method that Hilt's component implements to fill the injected members of
 * IssueActivityListFragment.
 */
package com.norletix.go_app.features.issues_old.detail.activity;

public interface IssueActivityListFragment_GeneratedInjector {
  void injectIssueActivityListFragment(IssueActivityListFragment issueActivityListFragment);
}
