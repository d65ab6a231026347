package com.norletix.go_app.views.dialog.select.types.vmrs;

public interface SelectComponentDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectComponentDialogFragment with their dependencies.
   */
  void injectSelectComponentDialogFragment(SelectComponentDialogFragment selectComponentDialogFragment);
}
