package com.norletix.go_app.views.dialog.select.types.time_zone;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectTimeZoneDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectTimeZoneDialogFragment's members.
 */
public abstract class Hilt_SelectTimeZoneDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectTimeZoneDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectTimeZoneDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectTimeZoneDialogFragment(UnsafeCasts.<SelectTimeZoneDialogFragment>unsafeCast(this));
    }
  }
}
