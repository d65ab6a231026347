package com.norletix.go_app.views.dialog.select.types.group;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectGroupDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectGroupDialogFragment's members.
 */
public abstract class Hilt_SelectGroupDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectGroupDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectGroupDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectGroupDialogFragment(UnsafeCasts.<SelectGroupDialogFragment>unsafeCast(this));
    }
  }
}
