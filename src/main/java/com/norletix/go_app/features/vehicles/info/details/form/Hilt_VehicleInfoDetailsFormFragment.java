package com.norletix.go_app.features.vehicles.info.details.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleInfoDetailsFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleInfoDetailsFormFragment adds.
 */
public abstract class Hilt_VehicleInfoDetailsFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleInfoDetailsFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleInfoDetailsFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleInfoDetailsFormFragment(UnsafeCasts.<VehicleInfoDetailsFormFragment>unsafeCast(this));
    }
  }
}
