package com.norletix.go_app.views.dialog.select.types.contact;

public interface SelectContactsDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectContactsDialogFragment with their dependencies.
   */
  void injectSelectContactsDialogFragment(SelectContactsDialogFragment selectContactsDialogFragment);
}
