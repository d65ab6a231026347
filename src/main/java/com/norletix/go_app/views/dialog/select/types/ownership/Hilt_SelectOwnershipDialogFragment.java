package com.norletix.go_app.views.dialog.select.types.ownership;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectOwnershipDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectOwnershipDialogFragment's members.
 */
public abstract class Hilt_SelectOwnershipDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectOwnershipDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectOwnershipDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectOwnershipDialogFragment(UnsafeCasts.<SelectOwnershipDialogFragment>unsafeCast(this));
    }
  }
}
