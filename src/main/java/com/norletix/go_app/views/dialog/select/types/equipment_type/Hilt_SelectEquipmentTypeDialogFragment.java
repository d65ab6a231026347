package com.norletix.go_app.views.dialog.select.types.equipment_type;

import com.norletix.go_app.views.dialog.select.SelectableSearchDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SelectEquipmentTypeDialogFragment: the component context comes from SelectableSearchDialogFragment's own Hilt base; this adds the
 * injection of SelectEquipmentTypeDialogFragment's members.
 */
public abstract class Hilt_SelectEquipmentTypeDialogFragment extends SelectableSearchDialogFragment {
  private boolean injected = false;

  Hilt_SelectEquipmentTypeDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectEquipmentTypeDialogFragment_GeneratedInjector) this.generatedComponent()).injectSelectEquipmentTypeDialogFragment(UnsafeCasts.<SelectEquipmentTypeDialogFragment>unsafeCast(this));
    }
  }
}
