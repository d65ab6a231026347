package com.norletix.go_app.views.dialog.select.types.part;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectPartLocationDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectPartLocationDialogFragment's members.
 */
public abstract class Hilt_SelectPartLocationDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectPartLocationDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectPartLocationDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectPartLocationDialogFragment(UnsafeCasts.<SelectPartLocationDialogFragment>unsafeCast(this));
    }
  }
}
