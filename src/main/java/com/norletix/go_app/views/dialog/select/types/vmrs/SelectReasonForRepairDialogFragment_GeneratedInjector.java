package com.norletix.go_app.views.dialog.select.types.vmrs;

public interface SelectReasonForRepairDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectReasonForRepairDialogFragment with their dependencies.
   */
  void injectSelectReasonForRepairDialogFragment(SelectReasonForRepairDialogFragment selectReasonForRepairDialogFragment);
}
