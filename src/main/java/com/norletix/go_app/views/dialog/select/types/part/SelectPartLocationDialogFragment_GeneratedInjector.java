package com.norletix.go_app.views.dialog.select.types.part;

public interface SelectPartLocationDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectPartLocationDialogFragment with their dependencies.
   */
  void injectSelectPartLocationDialogFragment(SelectPartLocationDialogFragment selectPartLocationDialogFragment);
}
