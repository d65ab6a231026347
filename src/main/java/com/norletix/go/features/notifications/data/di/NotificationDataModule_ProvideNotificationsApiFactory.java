package com.norletix.go.features.notifications.data.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go.features.notifications.data.remote.NotificationsApi;

import retrofit2.Retrofit;

/**
 * Creates NotificationsApi from the Retrofit source, in the same shape as the settings API
 * factory.
 */
public final class NotificationDataModule_ProvideNotificationsApiFactory implements b_2<NotificationsApi> {
  private final f<Retrofit> retrofitProvider;

  public NotificationDataModule_ProvideNotificationsApiFactory(
      f<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    // Each call reads Retrofit and asks NotificationDataModule.INSTANCE again; nothing is cached.
    return provideNotificationsApi(retrofitProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationsApiFactory create(
      f<Retrofit> retrofitProvider) {
    return new NotificationDataModule_ProvideNotificationsApiFactory(retrofitProvider);
  }

  public static NotificationsApi provideNotificationsApi(Retrofit retrofit) {
    return e.d(NotificationDataModule.INSTANCE.provideNotificationsApi(retrofit));
  }
}
