/*
 * Constructs ArchiveNotifications use cases around a NotificationsRepository obtained from a
 * provider; get() resolves the provider and leaves the construction to newInstance.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class ArchiveNotifications_Factory
        implements Factory<ArchiveNotifications> {
  /**
   * The only state the factory keeps; it is final and set once, so the same factory can serve any
   * number of get() calls.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public ArchiveNotifications_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ArchiveNotifications get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static ArchiveNotifications_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new ArchiveNotifications_Factory(notificationsRepositoryProvider);
  }

  public static ArchiveNotifications newInstance(NotificationsRepository notificationsRepository) {
    return new ArchiveNotifications(notificationsRepository);
  }
}
