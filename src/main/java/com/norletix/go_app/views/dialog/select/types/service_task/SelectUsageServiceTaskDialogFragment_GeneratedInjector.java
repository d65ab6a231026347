package com.norletix.go_app.views.dialog.select.types.service_task;

public interface SelectUsageServiceTaskDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectUsageServiceTaskDialogFragment with their dependencies.
   */
  void injectSelectUsageServiceTaskDialogFragment(SelectUsageServiceTaskDialogFragment selectUsageServiceTaskDialogFragment);
}
