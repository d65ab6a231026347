package com.norletix.go_app.views.dialog.select.types.contact;

public interface SelectContactDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectContactDialogFragment with their dependencies.
   */
  void injectSelectContactDialogFragment(SelectContactDialogFragment selectContactDialogFragment);
}
