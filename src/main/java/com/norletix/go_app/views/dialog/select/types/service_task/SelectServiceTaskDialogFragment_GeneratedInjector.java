package com.norletix.go_app.views.dialog.select.types.service_task;

public interface SelectServiceTaskDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectServiceTaskDialogFragment with their dependencies.
   */
  void injectSelectServiceTaskDialogFragment(SelectServiceTaskDialogFragment selectServiceTaskDialogFragment);
}
