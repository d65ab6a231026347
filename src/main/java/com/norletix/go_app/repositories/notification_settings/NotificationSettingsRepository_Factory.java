/*
 * Supplies NotificationSettingsRepository objects to Dagger by holding a provider of the settings
 * API and asking it for an instance only inside get(), never at construction.
 */
package com.norletix.go_app.repositories.notification_settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.NotificationSettingsApi;

public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  private final Provider<NotificationSettingsApi> apiProvider;

  public NotificationSettingsRepository_Factory(
      Provider<NotificationSettingsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // get() and direct callers share one construction path through newInstance, and each get()
    // returns a distinct repository.
    return newInstance(apiProvider.get());
  }

  public static NotificationSettingsRepository_Factory create(
      Provider<NotificationSettingsApi> apiProvider) {
    return new NotificationSettingsRepository_Factory(apiProvider);
  }

  public static NotificationSettingsRepository newInstance(NotificationSettingsApi api) {
    return new NotificationSettingsRepository(api);
  }
}
