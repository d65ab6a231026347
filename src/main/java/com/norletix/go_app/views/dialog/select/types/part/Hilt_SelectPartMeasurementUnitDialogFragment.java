package com.norletix.go_app.views.dialog.select.types.part;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectPartMeasurementUnitDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectPartMeasurementUnitDialogFragment's members.
 */
public abstract class Hilt_SelectPartMeasurementUnitDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectPartMeasurementUnitDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectPartMeasurementUnitDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectPartMeasurementUnitDialogFragment(UnsafeCasts.<SelectPartMeasurementUnitDialogFragment>unsafeCast(this));
    }
  }
}
