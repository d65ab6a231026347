package com.norletix.go_app.views.dialog.select.types.vmrs;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectComponentDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectComponentDialogFragment's members.
 */
public abstract class Hilt_SelectComponentDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectComponentDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectComponentDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectComponentDialogFragment(UnsafeCasts.<SelectComponentDialogFragment>unsafeCast(this));
    }
  }
}
