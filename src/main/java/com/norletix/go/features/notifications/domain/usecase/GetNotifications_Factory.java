/*
 * Builds GetNotifications use cases by resolving a NotificationsRepository from its provider in
 * get() and passing it to the constructor through newInstance.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetNotifications_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetNotifications get() {
    // The provider is asked again on every call, and the resulting use case is always a new
    // object, whatever the provider returns.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetNotifications_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetNotifications_Factory(notificationsRepositoryProvider);
  }

  public static GetNotifications newInstance(NotificationsRepository notificationsRepository) {
    return new GetNotifications(notificationsRepository);
  }
}
