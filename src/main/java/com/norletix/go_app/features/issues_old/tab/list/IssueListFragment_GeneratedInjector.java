/*
 * Declares one method that receives an IssueListFragment whose dependencies should be injected.
 */
package com.norletix.go_app.features.issues_old.tab.list;

public interface IssueListFragment_GeneratedInjector {
  void injectIssueListFragment(IssueListFragment target);
}
