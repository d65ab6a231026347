package com.norletix.go_app.views.dialog.select.types.inventory_adjustment_reason;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectInventoryAdjustmentReasonDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectInventoryAdjustmentReasonDialogFragment's members.
 */
public abstract class Hilt_SelectInventoryAdjustmentReasonDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectInventoryAdjustmentReasonDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectInventoryAdjustmentReasonDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectInventoryAdjustmentReasonDialogFragment(UnsafeCasts.<SelectInventoryAdjustmentReasonDialogFragment>unsafeCast(this));
    }
  }
}
