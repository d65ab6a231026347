package com.norletix.go_app.views.dialog.select.types.meter_unit;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectMeterUnitDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectMeterUnitDialogFragment's members.
 */
public abstract class Hilt_SelectMeterUnitDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectMeterUnitDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectMeterUnitDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectMeterUnitDialogFragment(UnsafeCasts.<SelectMeterUnitDialogFragment>unsafeCast(this));
    }
  }
}
