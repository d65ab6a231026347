/*
 * Declares one hook through which an injector supplies an IssueInspectionItemFragment's
 * dependencies.
 */
package com.norletix.go_app.features.inspections.form.issue;

public interface IssueInspectionItemFragment_GeneratedInjector {
  void injectIssueInspectionItemFragment(IssueInspectionItemFragment issueInspectionItemFragment);
}
