package com.norletix.go_app.views.dialog.select.types.vehicle_type;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectVehicleTypeDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectVehicleTypeDialogFragment's members.
 */
public abstract class Hilt_SelectVehicleTypeDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectVehicleTypeDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectVehicleTypeDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectVehicleTypeDialogFragment(UnsafeCasts.<SelectVehicleTypeDialogFragment>unsafeCast(this));
    }
  }
}
