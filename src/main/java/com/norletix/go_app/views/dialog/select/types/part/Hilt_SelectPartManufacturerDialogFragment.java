package com.norletix.go_app.views.dialog.select.types.part;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectPartManufacturerDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectPartManufacturerDialogFragment's members.
 */
public abstract class Hilt_SelectPartManufacturerDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectPartManufacturerDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectPartManufacturerDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectPartManufacturerDialogFragment(UnsafeCasts.<SelectPartManufacturerDialogFragment>unsafeCast(this));
    }
  }
}
