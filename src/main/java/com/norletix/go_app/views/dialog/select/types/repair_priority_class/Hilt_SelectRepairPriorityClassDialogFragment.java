package com.norletix.go_app.views.dialog.select.types.repair_priority_class;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectRepairPriorityClassDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectRepairPriorityClassDialogFragment's members.
 */
public abstract class Hilt_SelectRepairPriorityClassDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectRepairPriorityClassDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectRepairPriorityClassDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectRepairPriorityClassDialogFragment(UnsafeCasts.<SelectRepairPriorityClassDialogFragment>unsafeCast(this));
    }
  }
}
