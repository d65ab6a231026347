package com.norletix.go_app.views.dialog.select;

public interface SelectableDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectableDialogFragment with their dependencies.
   */
  void injectSelectableDialogFragment(SelectableDialogFragment selectableDialogFragment);
}
