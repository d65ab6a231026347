package com.norletix.go_app.views.dialog.select.types.service_task;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectServiceTaskDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectServiceTaskDialogFragment's members.
 */
public abstract class Hilt_SelectServiceTaskDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectServiceTaskDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectServiceTaskDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectServiceTaskDialogFragment(UnsafeCasts.<SelectServiceTaskDialogFragment>unsafeCast(this));
    }
  }
}
