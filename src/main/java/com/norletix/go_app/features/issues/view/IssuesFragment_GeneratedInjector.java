/*
 * Declares the one method through which an IssuesFragment receives its injected members.
 */
package com.norletix.go_app.features.issues.view;

public interface IssuesFragment_GeneratedInjector {
  void injectIssuesFragment(IssuesFragment issuesFragment);
}
