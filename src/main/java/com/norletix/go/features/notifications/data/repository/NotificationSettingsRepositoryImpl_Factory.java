/*
 * Builds NotificationSettingsRepositoryImpl objects for Dagger by pulling a
 * NotificationSettingsApi from a held provider and passing it to the constructor; get() delegates
 * to newInstance, so both paths construct the repository the same way.
 */
package com.norletix.go.features.notifications.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi;

public final class NotificationSettingsRepositoryImpl_Factory
        implements Factory<NotificationSettingsRepositoryImpl> {
  /**
   * Resolved on every get() call rather than at construction, so a null provider only fails there,
   * with a NullPointerException.
   */
  private final Provider<NotificationSettingsApi> notificationsApiProvider;

  public NotificationSettingsRepositoryImpl_Factory(
      Provider<NotificationSettingsApi> notificationsApiProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    return newInstance(notificationsApiProvider.get());
  }

  public static NotificationSettingsRepositoryImpl_Factory create(
      Provider<NotificationSettingsApi> notificationsApiProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(notificationsApiProvider);
  }

  public static NotificationSettingsRepositoryImpl newInstance(
      NotificationSettingsApi notificationsApi) {
    return new NotificationSettingsRepositoryImpl(notificationsApi);
  }
}
