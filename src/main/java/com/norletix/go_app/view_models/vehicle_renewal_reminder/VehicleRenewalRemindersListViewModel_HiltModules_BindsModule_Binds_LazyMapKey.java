/*
 * Holds the fully qualified list view model class name used as the lazy map key for BindsModule.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

/**
 * The identifying key for {@link VehicleRenewalRemindersListViewModel_HiltModules.BindsModule}.
 */
public final class VehicleRenewalRemindersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalRemindersListViewModel";

  /**
   * Never assigned in this code; only its declared type links this key class to the view model
   * class.
   */
  static VehicleRenewalRemindersListViewModel keepFieldType;
}
