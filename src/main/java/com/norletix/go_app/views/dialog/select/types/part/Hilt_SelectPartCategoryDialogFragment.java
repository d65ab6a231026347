package com.norletix.go_app.views.dialog.select.types.part;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectPartCategoryDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectPartCategoryDialogFragment's members.
 */
public abstract class Hilt_SelectPartCategoryDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectPartCategoryDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectPartCategoryDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectPartCategoryDialogFragment(UnsafeCasts.<SelectPartCategoryDialogFragment>unsafeCast(this));
    }
  }
}
