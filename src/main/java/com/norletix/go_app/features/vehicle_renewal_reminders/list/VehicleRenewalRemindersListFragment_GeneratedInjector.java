/*
 * Declares the one method a component uses to inject a VehicleRenewalRemindersListFragment.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list;

public interface VehicleRenewalRemindersListFragment_GeneratedInjector {
  void injectVehicleRenewalRemindersListFragment(
      VehicleRenewalRemindersListFragment vehicleRenewalRemindersListFragment);
}
