package com.norletix.go_app.features.vehicles.info.wheels.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleInfoWheelsFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleInfoWheelsFormFragment adds.
 */
public abstract class Hilt_VehicleInfoWheelsFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleInfoWheelsFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleInfoWheelsFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleInfoWheelsFormFragment(UnsafeCasts.<VehicleInfoWheelsFormFragment>unsafeCast(this));
    }
  }
}
