package com.norletix.go_app.views.dialog.select.types.service_task;

import com.norletix.go_app.views.dialog.select.SelectableUsageDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectServiceTasksDialogFragment: the component context comes from SelectableUsageDialogFragment's own Hilt base; this adds the
 * injection of SelectServiceTasksDialogFragment's members.
 */
public abstract class Hilt_SelectServiceTasksDialogFragment extends SelectableUsageDialogFragment {
  private boolean injected = false;

  Hilt_SelectServiceTasksDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectServiceTasksDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectServiceTasksDialogFragment(UnsafeCasts.<SelectServiceTasksDialogFragment>unsafeCast(this));
    }
  }
}
