package com.norletix.go_app.views.dialog.select.types.contact;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectUserContactsDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectUserContactsDialogFragment's members.
 */
public abstract class Hilt_SelectUserContactsDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectUserContactsDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectUserContactsDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectUserContactsDialogFragment(UnsafeCasts.<SelectUserContactsDialogFragment>unsafeCast(this));
    }
  }
}
