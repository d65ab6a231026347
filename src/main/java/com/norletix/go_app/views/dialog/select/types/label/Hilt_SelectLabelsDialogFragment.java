package com.norletix.go_app.views.dialog.select.types.label;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectLabelsDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectLabelsDialogFragment's members.
 */
public abstract class Hilt_SelectLabelsDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectLabelsDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectLabelsDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectLabelsDialogFragment(UnsafeCasts.<SelectLabelsDialogFragment>unsafeCast(this));
    }
  }
}
