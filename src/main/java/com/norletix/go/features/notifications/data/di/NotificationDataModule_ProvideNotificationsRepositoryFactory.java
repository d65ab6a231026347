package com.norletix.go.features.notifications.data.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.features.notifications.data.remote.NotificationsApi;
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

/**
 * Produces NotificationsRepository from NotificationsApi through NotificationDataModule.INSTANCE.
 */
public final class NotificationDataModule_ProvideNotificationsRepositoryFactory implements b_2<NotificationsRepository> {
  private final f<NotificationsApi> notificationsApiProvider;

  public NotificationDataModule_ProvideNotificationsRepositoryFactory(
      f<NotificationsApi> notificationsApiProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Reads the API on every call, before the module runs. If that read throws, no repository is
    // built.
    return provideNotificationsRepository(notificationsApiProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationsRepositoryFactory create(
      f<NotificationsApi> notificationsApiProvider) {
    return new NotificationDataModule_ProvideNotificationsRepositoryFactory(notificationsApiProvider);
  }

  /**
   * Static entry point for callers that already hold a NotificationsApi.
   */
  public static NotificationsRepository provideNotificationsRepository(
      NotificationsApi notificationsApi) {
    return e.d(NotificationDataModule.INSTANCE.provideNotificationsRepository(notificationsApi));
  }
}
