/*
 * Declares the method that Hilt's component implements to fill the injected members of
 * IssueWatchersFragment.
 */
package com.norletix.go_app.features.issues_old.detail.contact.watchers;

public interface IssueWatchersFragment_GeneratedInjector {
  void injectIssueWatchersFragment(IssueWatchersFragment issueWatchersFragment);
}
