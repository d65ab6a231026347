package com.norletix.go_app.views.dialog.select.types.fuel_type;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectFuelTypeDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectFuelTypeDialogFragment's members.
 */
public abstract class Hilt_SelectFuelTypeDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectFuelTypeDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectFuelTypeDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectFuelTypeDialogFragment(UnsafeCasts.<SelectFuelTypeDialogFragment>unsafeCast(this));
    }
  }
}
