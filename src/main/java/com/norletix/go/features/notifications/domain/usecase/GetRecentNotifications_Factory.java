/*
 * Supplies GetRecentNotifications use cases, each wrapping the NotificationsRepository that the
 * held provider returns at the moment get() is invoked.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class GetRecentNotifications_Factory
        implements Factory<GetRecentNotifications> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetRecentNotifications_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetRecentNotifications get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetRecentNotifications_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Building the factory does not touch the provider, so the repository binding is first
    // resolved on the initial get() call.
    return new GetRecentNotifications_Factory(notificationsRepositoryProvider);
  }

  /**
   * Usable without any provider when a repository instance is already at hand.
   */
  public static GetRecentNotifications newInstance(
      NotificationsRepository notificationsRepository) {
    return new GetRecentNotifications(notificationsRepository);
  }
}
