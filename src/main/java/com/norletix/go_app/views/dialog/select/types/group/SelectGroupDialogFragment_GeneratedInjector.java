package com.norletix.go_app.views.dialog.select.types.group;

public interface SelectGroupDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectGroupDialogFragment with their dependencies.
   */
  void injectSelectGroupDialogFragment(SelectGroupDialogFragment selectGroupDialogFragment);
}
