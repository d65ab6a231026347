package com.norletix.go_app.repositories.push_notification;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.MobileDevicePushNotificationRegistrationApi;

public final class PushNotificationRepository_Factory implements b_2<PushNotificationRepository> {
  /**
   * The dependency is the push registration api, not a type named after this repository. Keep it
   * in step with the repository constructor.
   */
  private final f<MobileDevicePushNotificationRegistrationApi> apiProvider;

  public PushNotificationRepository_Factory(
      f<MobileDevicePushNotificationRegistrationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Each call builds a new repository.
    return newInstance(apiProvider.get());
  }

  public static PushNotificationRepository_Factory create(
      f<MobileDevicePushNotificationRegistrationApi> apiProvider) {
    return new PushNotificationRepository_Factory(apiProvider);
  }

  public static PushNotificationRepository newInstance(
      MobileDevicePushNotificationRegistrationApi api) {
    return new PushNotificationRepository(api);
  }
}
