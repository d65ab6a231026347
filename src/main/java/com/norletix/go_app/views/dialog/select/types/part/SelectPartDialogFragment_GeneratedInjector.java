package com.norletix.go_app.views.dialog.select.types.part;

public interface SelectPartDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectPartDialogFragment with their dependencies.
   */
  void injectSelectPartDialogFragment(SelectPartDialogFragment selectPartDialogFragment);
}
