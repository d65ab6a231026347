package com.norletix.go_app.features.issues.tab.list;

/**
 * Implemented by the fragment component; its single method injects a IssueListFragment's fields.
 */
public interface IssueListFragment_GeneratedInjector {
  void injectIssueListFragment(IssueListFragment target);
}
