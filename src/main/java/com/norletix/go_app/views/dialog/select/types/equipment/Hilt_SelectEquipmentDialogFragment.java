package com.norletix.go_app.views.dialog.select.types.equipment;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectEquipmentDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectEquipmentDialogFragment's members.
 */
public abstract class Hilt_SelectEquipmentDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectEquipmentDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectEquipmentDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectEquipmentDialogFragment(UnsafeCasts.<SelectEquipmentDialogFragment>unsafeCast(this));
    }
  }
}
