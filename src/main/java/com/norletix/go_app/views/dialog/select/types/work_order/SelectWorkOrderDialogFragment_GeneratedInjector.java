package com.norletix.go_app.views.dialog.select.types.work_order;

public interface SelectWorkOrderDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectWorkOrderDialogFragment with their dependencies.
   */
  void injectSelectWorkOrderDialogFragment(SelectWorkOrderDialogFragment selectWorkOrderDialogFragment);
}
