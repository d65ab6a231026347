package com.norletix.go_app.views.dialog.select.types.work_order_status;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectWorkOrderStatusDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectWorkOrderStatusDialogFragment's members.
 */
public abstract class Hilt_SelectWorkOrderStatusDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectWorkOrderStatusDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectWorkOrderStatusDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectWorkOrderStatusDialogFragment(UnsafeCasts.<SelectWorkOrderStatusDialogFragment>unsafeCast(this));
    }
  }
}
