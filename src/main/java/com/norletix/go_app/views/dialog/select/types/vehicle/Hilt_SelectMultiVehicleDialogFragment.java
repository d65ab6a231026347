package com.norletix.go_app.views.dialog.select.types.vehicle;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectMultiVehicleDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectMultiVehicleDialogFragment's members.
 */
public abstract class Hilt_SelectMultiVehicleDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectMultiVehicleDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectMultiVehicleDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectMultiVehicleDialogFragment(UnsafeCasts.<SelectMultiVehicleDialogFragment>unsafeCast(this));
    }
  }
}
