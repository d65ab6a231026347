package com.norletix.go_app.features.equipment.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of EquipmentDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members EquipmentDetailFragment adds.
 */
public abstract class Hilt_EquipmentDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_EquipmentDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EquipmentDetailFragment_GeneratedInjector) this.generatedComponent()).injectEquipmentDetailFragment(UnsafeCasts.<EquipmentDetailFragment>unsafeCast(this));
    }
  }
}
