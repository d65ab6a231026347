package com.norletix.go.features.notifications.data.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi;
import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository;

/**
 * Produces NotificationSettingsRepository from NotificationSettingsApi, so the API must be
 * obtainable before a repository can be built.
 */
public final class NotificationDataModule_ProvideNotificationSettingsRepositoryFactory implements b_2<NotificationSettingsRepository> {
  private final f<NotificationSettingsApi> notificationSettingsApiProvider;

  public NotificationDataModule_ProvideNotificationSettingsRepositoryFactory(
      f<NotificationSettingsApi> notificationSettingsApiProvider) {
    this.notificationSettingsApiProvider = notificationSettingsApiProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // Fetches the API first and then hands it to the module. If fetching throws, the module method
    // is never called.
    return provideNotificationSettingsRepository(notificationSettingsApiProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationSettingsRepositoryFactory create(
      f<NotificationSettingsApi> notificationSettingsApiProvider) {
    // Reads no API here; that waits until get().
    return new NotificationDataModule_ProvideNotificationSettingsRepositoryFactory(notificationSettingsApiProvider);
  }

  public static NotificationSettingsRepository provideNotificationSettingsRepository(
      NotificationSettingsApi notificationSettingsApi) {
    return e.d(NotificationDataModule.INSTANCE.provideNotificationSettingsRepository(notificationSettingsApi));
  }
}
