package com.norletix.go_app.views.dialog.select.types.asset;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectAssetFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectAssetFragment's members.
 */
public abstract class Hilt_SelectAssetFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectAssetFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectAssetFragment_GeneratedInjector) this.generatedComponent()).injectSelectAssetFragment(UnsafeCasts.<SelectAssetFragment>unsafeCast(this));
    }
  }
}
