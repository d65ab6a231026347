package com.norletix.go_app.views.dialog.select.types.fuel_economy_unit;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectFuelEconomyUnitDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectFuelEconomyUnitDialogFragment's members.
 */
public abstract class Hilt_SelectFuelEconomyUnitDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectFuelEconomyUnitDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectFuelEconomyUnitDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectFuelEconomyUnitDialogFragment(UnsafeCasts.<SelectFuelEconomyUnitDialogFragment>unsafeCast(this));
    }
  }
}
