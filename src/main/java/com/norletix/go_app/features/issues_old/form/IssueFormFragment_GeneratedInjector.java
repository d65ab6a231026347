/*
 * Declares the method that Hilt's component implements to fill the injected members of
 * IssueFormFragment.
 */
package com.norletix.go_app.features.issues_old.form;

public interface IssueFormFragment_GeneratedInjector {
  void injectIssueFormFragment(IssueFormFragment issueFormFragment);
}
