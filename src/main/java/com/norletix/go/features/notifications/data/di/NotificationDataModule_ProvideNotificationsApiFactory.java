/*
 * Supplies NotificationsApi from NotificationDataModule, given a Retrofit instance. get() resolves
 * the stored Retrofit provider and passes it to the static provideNotificationsApi. That method
 * delegates to the module's INSTANCE and rejects a null result.
 */
package com.norletix.go.features.notifications.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationsApi;

import retrofit2.Retrofit;

public final class NotificationDataModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationDataModule_ProvideNotificationsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    // Retrofit is looked up again on every call; the factory keeps no resolved objects.
    return provideNotificationsApi(retrofitProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationDataModule_ProvideNotificationsApiFactory(retrofitProvider);
  }

  public static NotificationsApi provideNotificationsApi(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null; otherwise it returns the module's
    // API as is.
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.provideNotificationsApi(retrofit));
  }
}
