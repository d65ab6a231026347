/*
 * Supplies NotificationsRepositoryImpl instances by resolving a NotificationsApi through its
 * provider and handing it to the repository constructor via newInstance.
 */
package com.norletix.go.features.notifications.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationsApi;

public final class NotificationsRepositoryImpl_Factory
        implements Factory<NotificationsRepositoryImpl> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  public NotificationsRepositoryImpl_Factory(
      Provider<NotificationsApi> notificationsApiProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Each call constructs a fresh repository; whether the API object is shared between
    // repositories depends on how its provider is bound.
    return newInstance(notificationsApiProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<NotificationsApi> notificationsApiProvider) {
    return new NotificationsRepositoryImpl_Factory(notificationsApiProvider);
  }

  public static NotificationsRepositoryImpl newInstance(NotificationsApi notificationsApi) {
    return new NotificationsRepositoryImpl(notificationsApi);
  }
}
