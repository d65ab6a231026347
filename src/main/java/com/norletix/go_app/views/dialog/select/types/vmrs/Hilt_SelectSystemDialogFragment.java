package com.norletix.go_app.views.dialog.select.types.vmrs;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectSystemDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectSystemDialogFragment's members.
 */
public abstract class Hilt_SelectSystemDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectSystemDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectSystemDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectSystemDialogFragment(UnsafeCasts.<SelectSystemDialogFragment>unsafeCast(this));
    }
  }
}
