/*
 * Holds the fully qualified list view model class name used as the lazy map key for KeyModule.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

/**
 * The identifying key for {@link VehicleRenewalRemindersListViewModel_HiltModules.KeyModule}.
 */
public final class VehicleRenewalRemindersListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalRemindersListViewModel";

  /**
   * Never assigned here; its declared type ties this key to the list view model class.
   */
  static VehicleRenewalRemindersListViewModel keepFieldType;
}
