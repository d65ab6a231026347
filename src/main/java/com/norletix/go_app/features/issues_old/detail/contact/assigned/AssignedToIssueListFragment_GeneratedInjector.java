/*
 * Declares the injection hook for AssignedToIssueListFragment, which the Hilt component implements
 * to set its dependencies.
 */
package com.norletix.go_app.features.issues_old.detail.contact.assigned;

public interface AssignedToIssueListFragment_GeneratedInjector {
  void injectAssignedToIssueListFragment(
      AssignedToIssueListFragment assignedToIssueListFragment);
}
