package com.norletix.go_app.views.dialog.select.types.issue;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectIssuesDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectIssuesDialogFragment's members.
 */
public abstract class Hilt_SelectIssuesDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectIssuesDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectIssuesDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectIssuesDialogFragment(UnsafeCasts.<SelectIssuesDialogFragment>unsafeCast(this));
    }
  }
}
