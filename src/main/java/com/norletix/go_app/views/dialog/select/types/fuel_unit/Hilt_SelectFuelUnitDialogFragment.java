package com.norletix.go_app.views.dialog.select.types.fuel_unit;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectFuelUnitDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectFuelUnitDialogFragment's members.
 */
public abstract class Hilt_SelectFuelUnitDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectFuelUnitDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectFuelUnitDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectFuelUnitDialogFragment(UnsafeCasts.<SelectFuelUnitDialogFragment>unsafeCast(this));
    }
  }
}
