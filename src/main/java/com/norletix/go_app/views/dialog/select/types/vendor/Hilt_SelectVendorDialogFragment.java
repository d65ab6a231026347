package com.norletix.go_app.views.dialog.select.types.vendor;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectVendorDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectVendorDialogFragment's members.
 */
public abstract class Hilt_SelectVendorDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectVendorDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectVendorDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectVendorDialogFragment(UnsafeCasts.<SelectVendorDialogFragment>unsafeCast(this));
    }
  }
}
