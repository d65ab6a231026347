/*
 * Produces ArchiveNotification use cases, each constructed around the NotificationsRepository that
 * its provider returns when get() is called.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class ArchiveNotification_Factory
        implements Factory<ArchiveNotification> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public ArchiveNotification_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ArchiveNotification get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static ArchiveNotification_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // create() only wraps the provider and never calls it, so no repository is resolved until the
    // first get().
    return new ArchiveNotification_Factory(notificationsRepositoryProvider);
  }

  /**
   * Skips the provider entirely, letting callers that already hold a repository build the use case
   * directly.
   */
  public static ArchiveNotification newInstance(NotificationsRepository notificationsRepository) {
    return new ArchiveNotification(notificationsRepository);
  }
}
