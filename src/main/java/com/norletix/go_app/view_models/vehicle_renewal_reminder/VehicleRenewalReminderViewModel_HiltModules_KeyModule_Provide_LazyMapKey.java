/*
 * Keeps the fully qualified class name that serves as KeyModule's lazy map key.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

/**
 * The identifying key for {@link VehicleRenewalReminderViewModel_HiltModules.KeyModule}.
 */
public final class VehicleRenewalReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel";

  /**
   * Never assigned here; its declared type links this key to the view model class.
   */
  static VehicleRenewalReminderViewModel keepFieldType;
}
