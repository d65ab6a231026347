package com.norletix.go_app.views.dialog.select.types.vehicle;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectLinkedVehiclesDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectLinkedVehiclesDialogFragment's members.
 */
public abstract class Hilt_SelectLinkedVehiclesDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectLinkedVehiclesDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectLinkedVehiclesDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectLinkedVehiclesDialogFragment(UnsafeCasts.<SelectLinkedVehiclesDialogFragment>unsafeCast(this));
    }
  }
}
