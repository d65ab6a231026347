package com.norletix.go_app.views.dialog.select.types.contact;

public interface SelectUpdatableContactDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectUpdatableContactDialogFragment with their dependencies.
   */
  void injectSelectUpdatableContactDialogFragment(SelectUpdatableContactDialogFragment selectUpdatableContactDialogFragment);
}
