package com.norletix.go_app.features.vehicles.info.loan.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleInfoLoanFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleInfoLoanFormFragment adds.
 */
public abstract class Hilt_VehicleInfoLoanFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleInfoLoanFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleInfoLoanFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleInfoLoanFormFragment(UnsafeCasts.<VehicleInfoLoanFormFragment>unsafeCast(this));
    }
  }
}
