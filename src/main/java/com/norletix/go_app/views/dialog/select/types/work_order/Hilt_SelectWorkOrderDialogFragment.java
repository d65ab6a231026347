package com.norletix.go_app.views.dialog.select.types.work_order;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectWorkOrderDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectWorkOrderDialogFragment's members.
 */
public abstract class Hilt_SelectWorkOrderDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectWorkOrderDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectWorkOrderDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectWorkOrderDialogFragment(UnsafeCasts.<SelectWorkOrderDialogFragment>unsafeCast(this));
    }
  }
}
