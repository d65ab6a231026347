package com.norletix.go_app.views.dialog.select.types.issue;

public interface SelectIssuesDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectIssuesDialogFragment with their dependencies.
   */
  void injectSelectIssuesDialogFragment(SelectIssuesDialogFragment selectIssuesDialogFragment);
}
