package com.norletix.go_app.views.dialog.select.types.part;

public interface SelectPartCategoryDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectPartCategoryDialogFragment with their dependencies.
   */
  void injectSelectPartCategoryDialogFragment(SelectPartCategoryDialogFragment selectPartCategoryDialogFragment);
}
