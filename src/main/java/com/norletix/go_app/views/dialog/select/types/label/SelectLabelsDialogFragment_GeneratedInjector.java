package com.norletix.go_app.views.dialog.select.types.label;

public interface SelectLabelsDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectLabelsDialogFragment with their dependencies.
   */
  void injectSelectLabelsDialogFragment(SelectLabelsDialogFragment selectLabelsDialogFragment);
}
