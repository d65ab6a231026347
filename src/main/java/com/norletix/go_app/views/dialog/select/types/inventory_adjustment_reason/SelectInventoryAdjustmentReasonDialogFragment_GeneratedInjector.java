package com.norletix.go_app.views.dialog.select.types.inventory_adjustment_reason;

public interface SelectInventoryAdjustmentReasonDialogFragment_GeneratedInjector {
  /**
   * Fills the injected members of SelectInventoryAdjustmentReasonDialogFragment with their dependencies.
   */
  void injectSelectInventoryAdjustmentReasonDialogFragment(SelectInventoryAdjustmentReasonDialogFragment selectInventoryAdjustmentReasonDialogFragment);
}
