/*
 * Declares the method that Hilt's component implements to fill the injected members of
 * IssueNoteFragment.
 */
package com.norletix.go_app.features.issues_old.detail.comment;

public interface IssueNoteFragment_GeneratedInjector {
  void injectIssueNoteFragment(IssueNoteFragment issueNoteFragment);
}
