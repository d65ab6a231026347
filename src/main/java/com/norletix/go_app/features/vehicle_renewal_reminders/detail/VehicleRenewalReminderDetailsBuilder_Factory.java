/*
 * Supplies VehicleRenewalReminderDetailsBuilder instances through Dagger's Factory interface. The
 * factory needs no inputs, so one shared factory object serves every caller, while each get()
 * builds a fresh builder.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail;

import dagger.internal.Factory;

public final class VehicleRenewalReminderDetailsBuilder_Factory implements Factory<VehicleRenewalReminderDetailsBuilder> {
  @Override
  public VehicleRenewalReminderDetailsBuilder get() {
    return newInstance();
  }

  public static VehicleRenewalReminderDetailsBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleRenewalReminderDetailsBuilder newInstance() {
    return new VehicleRenewalReminderDetailsBuilder();
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final VehicleRenewalReminderDetailsBuilder_Factory INSTANCE = new VehicleRenewalReminderDetailsBuilder_Factory();
  }
}
