package com.norletix.go_app.views.dialog.select.types.service_task;

public interface SelectServiceTasksDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectServiceTasksDialogFragment with their dependencies.
   */
  void injectSelectServiceTasksDialogFragment(SelectServiceTasksDialogFragment selectServiceTasksDialogFragment);
}
