package com.norletix.go_app.views.dialog.search.types.issue;

public interface IssueSearchFragment_GeneratedInjector {
  /**
   * Fills the injected members of IssueSearchFragment with their dependencies.
   */
  void injectIssueSearchFragment(IssueSearchFragment issueSearchFragment);
}
