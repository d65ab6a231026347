package com.norletix.go_app.features.issues.detail.contact.watchers;

/**
 * Implemented by the fragment component; its single method injects a IssueWatchersFragment's fields.
 */
public interface IssueWatchersFragment_GeneratedInjector {
  void injectIssueWatchersFragment(IssueWatchersFragment target);
}
