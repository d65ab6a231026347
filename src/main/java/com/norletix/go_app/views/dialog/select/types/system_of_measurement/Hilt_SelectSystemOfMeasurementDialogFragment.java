package com.norletix.go_app.views.dialog.select.types.system_of_measurement;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectSystemOfMeasurementDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectSystemOfMeasurementDialogFragment's members.
 */
public abstract class Hilt_SelectSystemOfMeasurementDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectSystemOfMeasurementDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectSystemOfMeasurementDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectSystemOfMeasurementDialogFragment(UnsafeCasts.<SelectSystemOfMeasurementDialogFragment>unsafeCast(this));
    }
  }
}
