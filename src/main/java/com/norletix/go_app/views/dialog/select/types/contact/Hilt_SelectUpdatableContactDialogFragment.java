package com.norletix.go_app.views.dialog.select.types.contact;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectUpdatableContactDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectUpdatableContactDialogFragment's members.
 */
public abstract class Hilt_SelectUpdatableContactDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectUpdatableContactDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectUpdatableContactDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectUpdatableContactDialogFragment(UnsafeCasts.<SelectUpdatableContactDialogFragment>unsafeCast(this));
    }
  }
}
