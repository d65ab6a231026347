/*
 * Holds the fully qualified view model class name used as the lazy map key for BindsModule.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

/**
 * The identifying key for {@link VehicleRenewalReminderDetailViewModel_HiltModules.BindsModule}.
 */
public final class VehicleRenewalReminderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderDetailViewModel";

  /**
   * The field is never assigned in this code; only its declared type links this key class to the
   * view model class.
   */
  static VehicleRenewalReminderDetailViewModel keepFieldType;
}
