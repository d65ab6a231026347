package com.norletix.go_app.views.dialog.select.types.contact;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectContactsDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectContactsDialogFragment's members.
 */
public abstract class Hilt_SelectContactsDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectContactsDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectContactsDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectContactsDialogFragment(UnsafeCasts.<SelectContactsDialogFragment>unsafeCast(this));
    }
  }
}
