package com.norletix.go_app.views.dialog.select.types.vehicle_status;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectVehicleStatusDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectVehicleStatusDialogFragment's members.
 */
public abstract class Hilt_SelectVehicleStatusDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectVehicleStatusDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectVehicleStatusDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectVehicleStatusDialogFragment(UnsafeCasts.<SelectVehicleStatusDialogFragment>unsafeCast(this));
    }
  }
}
