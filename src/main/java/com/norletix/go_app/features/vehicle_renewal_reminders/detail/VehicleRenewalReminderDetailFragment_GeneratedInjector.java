/*
 * Declares the single method through which a component fills a
 * VehicleRenewalReminderDetailFragment's injected fields.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail;

public interface VehicleRenewalReminderDetailFragment_GeneratedInjector {
  void injectVehicleRenewalReminderDetailFragment(
      VehicleRenewalReminderDetailFragment vehicleRenewalReminderDetailFragment);
}
