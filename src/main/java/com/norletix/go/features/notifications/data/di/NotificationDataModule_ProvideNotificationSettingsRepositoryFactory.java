/*
 * Supplies NotificationSettingsRepository from NotificationDataModule. It chains on
 * NotificationSettingsApi: get() resolves the API provider and passes the API to the static
 * provideNotificationSettingsRepository. That method calls the module's INSTANCE and rejects a
 * null result. The API itself comes from the settings API factory, which in turn needs Retrofit,
 * so building a repository resolves Retrofit, then the API, then the repository.
 */
package com.norletix.go.features.notifications.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi;
import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository;

public final class NotificationDataModule_ProvideNotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final Provider<NotificationSettingsApi> notificationSettingsApiProvider;

  public NotificationDataModule_ProvideNotificationSettingsRepositoryFactory(
      Provider<NotificationSettingsApi> notificationSettingsApiProvider) {
    this.notificationSettingsApiProvider = notificationSettingsApiProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // The API is resolved on each call, so every get() goes through the module again rather than
    // reusing an earlier repository.
    return provideNotificationSettingsRepository(notificationSettingsApiProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationSettingsRepositoryFactory create(
      Provider<NotificationSettingsApi> notificationSettingsApiProvider) {
    return new NotificationDataModule_ProvideNotificationSettingsRepositoryFactory(notificationSettingsApiProvider);
  }

  public static NotificationSettingsRepository provideNotificationSettingsRepository(
      NotificationSettingsApi notificationSettingsApi) {
    // A null from the module raises NullPointerException here instead of being passed on to
    // callers.
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.provideNotificationSettingsRepository(notificationSettingsApi));
  }
}
