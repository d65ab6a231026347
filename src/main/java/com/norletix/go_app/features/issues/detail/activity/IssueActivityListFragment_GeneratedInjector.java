package com.norletix.go_app.features.issues.detail.activity;

/**
 * Implemented by the fragment component; its single method injects a IssueActivityListFragment's fields.
 */
public interface IssueActivityListFragment_GeneratedInjector {
  void injectIssueActivityListFragment(IssueActivityListFragment target);
}
