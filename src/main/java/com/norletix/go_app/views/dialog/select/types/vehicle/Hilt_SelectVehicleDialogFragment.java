package com.norletix.go_app.views.dialog.select.types.vehicle;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectVehicleDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectVehicleDialogFragment's members.
 */
public abstract class Hilt_SelectVehicleDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectVehicleDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectVehicleDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectVehicleDialogFragment(UnsafeCasts.<SelectVehicleDialogFragment>unsafeCast(this));
    }
  }
}
