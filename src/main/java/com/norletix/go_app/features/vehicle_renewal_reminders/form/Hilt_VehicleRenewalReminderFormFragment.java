package com.norletix.go_app.features.vehicle_renewal_reminders.form;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleRenewalReminderFormFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleRenewalReminderFormFragment adds.
 */
public abstract class Hilt_VehicleRenewalReminderFormFragment extends com.norletix.go_app.views.form.FormFragment {
  private boolean injected = false;

  Hilt_VehicleRenewalReminderFormFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleRenewalReminderFormFragment_GeneratedInjector) this.generatedComponent()).injectVehicleRenewalReminderFormFragment(UnsafeCasts.<VehicleRenewalReminderFormFragment>unsafeCast(this));
    }
  }
}
