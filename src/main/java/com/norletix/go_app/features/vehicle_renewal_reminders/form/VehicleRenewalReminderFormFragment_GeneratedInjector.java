/*
 * Declares the one method a component uses to inject a VehicleRenewalReminderFormFragment.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.form;

public interface VehicleRenewalReminderFormFragment_GeneratedInjector {
  void injectVehicleRenewalReminderFormFragment(
      VehicleRenewalReminderFormFragment vehicleRenewalReminderFormFragment);
}
