package com.norletix.go_app.views.dialog.select.types.part;

import com.norletix.go_app.views.dialog.select.SelectableUsageDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectPartDialogFragment: the component context comes from SelectableUsageDialogFragment's own Hilt base; this adds the
 * injection of SelectPartDialogFragment's members.
 */
public abstract class Hilt_SelectPartDialogFragment extends SelectableUsageDialogFragment {
  private boolean injected = false;

  Hilt_SelectPartDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectPartDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectPartDialogFragment(UnsafeCasts.<SelectPartDialogFragment>unsafeCast(this));
    }
  }
}
