/*
 * Declares the one method that injects dependencies into an IssuesTabFragment.
 */
package com.norletix.go_app.features.issues_old.tab;

public interface IssuesTabFragment_GeneratedInjector {
  void injectIssuesTabFragment(IssuesTabFragment issuesTabFragment);
}
