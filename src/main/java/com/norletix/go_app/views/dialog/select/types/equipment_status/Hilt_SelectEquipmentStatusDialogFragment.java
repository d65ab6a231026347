package com.norletix.go_app.views.dialog.select.types.equipment_status;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectEquipmentStatusDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectEquipmentStatusDialogFragment's members.
 */
public abstract class Hilt_SelectEquipmentStatusDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectEquipmentStatusDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectEquipmentStatusDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectEquipmentStatusDialogFragment(UnsafeCasts.<SelectEquipmentStatusDialogFragment>unsafeCast(this));
    }
  }
}
