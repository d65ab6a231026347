/*
 * Holds the fully qualified view model class name used as the lazy map key for KeyModule.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

/**
 * The identifying key for {@link VehicleRenewalReminderDetailViewModel_HiltModules.KeyModule}.
 */
public final class VehicleRenewalReminderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderDetailViewModel";

  /**
   * The field is never assigned here; its declared type ties this key to the detail view model
   * class.
   */
  static VehicleRenewalReminderDetailViewModel keepFieldType;
}
