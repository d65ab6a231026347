package com.norletix.go_app.features.vehicles.info.purchase.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleInfoPurchaseFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleInfoPurchaseFormFragment adds.
 */
public abstract class Hilt_VehicleInfoPurchaseFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleInfoPurchaseFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleInfoPurchaseFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleInfoPurchaseFormFragment(UnsafeCasts.<VehicleInfoPurchaseFormFragment>unsafeCast(this));
    }
  }
}
