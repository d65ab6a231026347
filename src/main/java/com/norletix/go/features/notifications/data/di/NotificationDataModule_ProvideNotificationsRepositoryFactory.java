/*
 * Supplies NotificationsRepository from NotificationDataModule on top of NotificationsApi. get()
 * resolves the API provider and hands the API to the static provideNotificationsRepository, which
 * calls the module's INSTANCE and rejects a null result. With the notifications API factory
 * feeding the provider, the resolution order is Retrofit, then API, then repository.
 */
package com.norletix.go.features.notifications.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationsApi;
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class NotificationDataModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  public NotificationDataModule_ProvideNotificationsRepositoryFactory(
      Provider<NotificationsApi> notificationsApiProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The API is resolved on every call and the module is consulted each time; any caching is left
    // to the provider or the module.
    return provideNotificationsRepository(notificationsApiProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationsRepositoryFactory create(
      Provider<NotificationsApi> notificationsApiProvider) {
    return new NotificationDataModule_ProvideNotificationsRepositoryFactory(notificationsApiProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(
      NotificationsApi notificationsApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.provideNotificationsRepository(notificationsApi));
  }
}
