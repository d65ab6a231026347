package com.norletix.go_app.views.dialog.select.types.vmrs;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectAssemblyDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectAssemblyDialogFragment's members.
 */
public abstract class Hilt_SelectAssemblyDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectAssemblyDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectAssemblyDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectAssemblyDialogFragment(UnsafeCasts.<SelectAssemblyDialogFragment>unsafeCast(this));
    }
  }
}
