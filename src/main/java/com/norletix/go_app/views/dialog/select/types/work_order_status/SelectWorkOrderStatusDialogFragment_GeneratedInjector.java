package com.norletix.go_app.views.dialog.select.types.work_order_status;

public interface SelectWorkOrderStatusDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectWorkOrderStatusDialogFragment with their dependencies.
   */
  void injectSelectWorkOrderStatusDialogFragment(SelectWorkOrderStatusDialogFragment selectWorkOrderStatusDialogFragment);
}
