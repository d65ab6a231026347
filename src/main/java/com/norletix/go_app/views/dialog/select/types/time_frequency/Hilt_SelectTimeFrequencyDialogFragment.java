package com.norletix.go_app.views.dialog.select.types.time_frequency;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectTimeFrequencyDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectTimeFrequencyDialogFragment's members.
 */
public abstract class Hilt_SelectTimeFrequencyDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectTimeFrequencyDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectTimeFrequencyDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectTimeFrequencyDialogFragment(UnsafeCasts.<SelectTimeFrequencyDialogFragment>unsafeCast(this));
    }
  }
}
