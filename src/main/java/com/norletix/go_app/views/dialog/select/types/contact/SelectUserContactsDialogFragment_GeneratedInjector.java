package com.norletix.go_app.views.dialog.select.types.contact;

public interface SelectUserContactsDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectUserContactsDialogFragment with their dependencies.
   */
  void injectSelectUserContactsDialogFragment(SelectUserContactsDialogFragment selectUserContactsDialogFragment);
}
