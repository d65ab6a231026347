package com.norletix.go_app.views.dialog.select.types.contact;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectContactDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectContactDialogFragment's members.
 */
public abstract class Hilt_SelectContactDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectContactDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectContactDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectContactDialogFragment(UnsafeCasts.<SelectContactDialogFragment>unsafeCast(this));
    }
  }
}
