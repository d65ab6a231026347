package com.norletix.go_app.views.dialog.select.types.vmrs;

public interface SelectAssemblyDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectAssemblyDialogFragment with their dependencies.
   */
  void injectSelectAssemblyDialogFragment(SelectAssemblyDialogFragment selectAssemblyDialogFragment);
}
