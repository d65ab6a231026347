/*
 * Supplies NotificationSettingsApi from NotificationDataModule, given a Retrofit instance. The
 * factory keeps a Retrofit provider, resolves it on each get() and passes it to the static
 * provideNotificationSettingsApi. That method delegates to the module's INSTANCE and rejects a
 * null result.
 */
package com.norletix.go.features.notifications.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi;

import retrofit2.Retrofit;

public final class NotificationDataModule_ProvideNotificationSettingsApiFactory implements Factory<NotificationSettingsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationDataModule_ProvideNotificationSettingsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationSettingsApi get() {
    // Retrofit is resolved per call, so the result depends on whatever the Retrofit provider
    // returns at that moment.
    return provideNotificationSettingsApi(retrofitProvider.get());
  }

  public static NotificationDataModule_ProvideNotificationSettingsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationDataModule_ProvideNotificationSettingsApiFactory(retrofitProvider);
  }

  public static NotificationSettingsApi provideNotificationSettingsApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null for the API; otherwise it returns the
    // module's value unchanged.
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.INSTANCE.provideNotificationSettingsApi(retrofit));
  }
}
