/*
 * Declares the one method that injects dependencies into an OpenIssueListFragment.
 */
package com.norletix.go_app.features.issues_old.tab.list;

public interface OpenIssueListFragment_GeneratedInjector {
  void injectOpenIssueListFragment(OpenIssueListFragment openIssueListFragment);
}
