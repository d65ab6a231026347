package com.norletix.go_app.views.dialog.select.types.repair_priority_class;

public interface SelectRepairPriorityClassDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectRepairPriorityClassDialogFragment with their dependencies.
   */
  void injectSelectRepairPriorityClassDialogFragment(SelectRepairPriorityClassDialogFragment selectRepairPriorityClassDialogFragment);
}
