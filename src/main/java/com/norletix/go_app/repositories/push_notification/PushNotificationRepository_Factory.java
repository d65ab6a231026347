/*
 * Supplies PushNotificationRepository objects to Dagger; the repository depends on the
 * push-notification registration API, whose provider is stored here and resolved only when get()
 * is called.
 */
package com.norletix.go_app.repositories.push_notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MobileDevicePushNotificationRegistrationApi;

public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  private final Provider<MobileDevicePushNotificationRegistrationApi> apiProvider;

  public PushNotificationRepository_Factory(
      Provider<MobileDevicePushNotificationRegistrationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Each call yields a new repository; any sharing of the registration API object is decided by
    // that provider's binding, not by this factory.
    return newInstance(apiProvider.get());
  }

  public static PushNotificationRepository_Factory create(
      Provider<MobileDevicePushNotificationRegistrationApi> apiProvider) {
    return new PushNotificationRepository_Factory(apiProvider);
  }

  public static PushNotificationRepository newInstance(
      MobileDevicePushNotificationRegistrationApi api) {
    return new PushNotificationRepository(api);
  }
}
