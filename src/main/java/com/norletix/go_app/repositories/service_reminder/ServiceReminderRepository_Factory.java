/*
 * Supplies ServiceReminderRepository objects to Dagger by keeping the reminder API provider and
 * resolving it only when get() runs, then building the repository through newInstance.
 */
package com.norletix.go_app.repositories.service_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ServiceReminderApi;

public final class ServiceReminderRepository_Factory implements Factory<ServiceReminderRepository> {
  private final Provider<ServiceReminderApi> apiProvider;

  public ServiceReminderRepository_Factory(Provider<ServiceReminderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceReminderRepository get() {
    // Every call constructs a fresh repository from the provider's current result rather than
    // reusing an earlier one.
    return newInstance(apiProvider.get());
  }

  public static ServiceReminderRepository_Factory create(
      Provider<ServiceReminderApi> apiProvider) {
    return new ServiceReminderRepository_Factory(apiProvider);
  }

  public static ServiceReminderRepository newInstance(ServiceReminderApi api) {
    return new ServiceReminderRepository(api);
  }
}
