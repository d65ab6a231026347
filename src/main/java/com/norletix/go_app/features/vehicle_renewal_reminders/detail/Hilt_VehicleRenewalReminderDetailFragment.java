package com.norletix.go_app.features.vehicle_renewal_reminders.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleRenewalReminderDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleRenewalReminderDetailFragment adds.
 */
public abstract class Hilt_VehicleRenewalReminderDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_VehicleRenewalReminderDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleRenewalReminderDetailFragment_GeneratedInjector) this.generatedComponent()).injectVehicleRenewalReminderDetailFragment(UnsafeCasts.<VehicleRenewalReminderDetailFragment>unsafeCast(this));
    }
  }
}
