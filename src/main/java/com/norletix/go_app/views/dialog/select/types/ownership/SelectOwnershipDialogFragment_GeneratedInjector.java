package com.norletix.go_app.views.dialog.select.types.ownership;

public interface SelectOwnershipDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectOwnershipDialogFragment with their dependencies.
   */
  void injectSelectOwnershipDialogFragment(SelectOwnershipDialogFragment selectOwnershipDialogFragment);
}
