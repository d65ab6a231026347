package com.norletix.go_app.views.dialog.select.types.vmrs;

public interface SelectSystemDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectSystemDialogFragment with their dependencies.
   */
  void injectSelectSystemDialogFragment(SelectSystemDialogFragment selectSystemDialogFragment);
}
