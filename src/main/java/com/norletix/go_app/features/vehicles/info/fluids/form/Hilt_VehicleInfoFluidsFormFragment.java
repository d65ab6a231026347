package com.norletix.go_app.features.vehicles.info.fluids.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleInfoFluidsFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleInfoFluidsFormFragment adds.
 */
public abstract class Hilt_VehicleInfoFluidsFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleInfoFluidsFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleInfoFluidsFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleInfoFluidsFormFragment(UnsafeCasts.<VehicleInfoFluidsFormFragment>unsafeCast(this));
    }
  }
}
