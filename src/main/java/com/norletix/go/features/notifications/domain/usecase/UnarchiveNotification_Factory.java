/*
 * Produces UnarchiveNotification use cases wired to a NotificationsRepository that get() resolves
 * from the stored provider and hands to the constructor through newInstance.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class UnarchiveNotification_Factory
        implements Factory<UnarchiveNotification> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public UnarchiveNotification_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public UnarchiveNotification get() {
    // The provider is consulted on each call, and each call returns a separate use case object.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static UnarchiveNotification_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new UnarchiveNotification_Factory(notificationsRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case without going through any
   * provider.
   */
  public static UnarchiveNotification newInstance(NotificationsRepository notificationsRepository) {
    return new UnarchiveNotification(notificationsRepository);
  }
}
