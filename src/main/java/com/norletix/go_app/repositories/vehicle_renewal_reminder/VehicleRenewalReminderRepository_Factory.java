/*
 * Creates VehicleRenewalReminderRepository objects for Dagger. The reminder API provider is held
 * from construction, and get() resolves it and passes the value to newInstance, which builds the
 * repository.
 */
package com.norletix.go_app.repositories.vehicle_renewal_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleRenewalReminderApi;

public final class VehicleRenewalReminderRepository_Factory implements Factory<VehicleRenewalReminderRepository> {
  private final Provider<VehicleRenewalReminderApi> apiProvider;

  public VehicleRenewalReminderRepository_Factory(
      Provider<VehicleRenewalReminderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleRenewalReminderRepository get() {
    // No instance is cached here; every call resolves the provider and constructs a separate
    // repository.
    return newInstance(apiProvider.get());
  }

  public static VehicleRenewalReminderRepository_Factory create(
      Provider<VehicleRenewalReminderApi> apiProvider) {
    return new VehicleRenewalReminderRepository_Factory(apiProvider);
  }

  public static VehicleRenewalReminderRepository newInstance(VehicleRenewalReminderApi api) {
    return new VehicleRenewalReminderRepository(api);
  }
}
