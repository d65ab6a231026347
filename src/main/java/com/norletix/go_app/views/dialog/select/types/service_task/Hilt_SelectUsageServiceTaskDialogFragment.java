package com.norletix.go_app.views.dialog.select.types.service_task;

import com.norletix.go_app.views.dialog.select.SelectableUsageDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectUsageServiceTaskDialogFragment: the component context comes from SelectableUsageDialogFragment's own Hilt base; this adds the
 * injection of SelectUsageServiceTaskDialogFragment's members.
 */
public abstract class Hilt_SelectUsageServiceTaskDialogFragment extends SelectableUsageDialogFragment {
  private boolean injected = false;

  Hilt_SelectUsageServiceTaskDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectUsageServiceTaskDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectUsageServiceTaskDialogFragment(UnsafeCasts.<SelectUsageServiceTaskDialogFragment>unsafeCast(this));
    }
  }
}
