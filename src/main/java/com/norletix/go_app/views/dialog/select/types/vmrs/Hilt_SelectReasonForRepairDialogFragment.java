package com.norletix.go_app.views.dialog.select.types.vmrs;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectReasonForRepairDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectReasonForRepairDialogFragment's members.
 */
public abstract class Hilt_SelectReasonForRepairDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectReasonForRepairDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectReasonForRepairDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectReasonForRepairDialogFragment(UnsafeCasts.<SelectReasonForRepairDialogFragment>unsafeCast(this));
    }
  }
}
