/*
 * Constructs MarkNotificationsAsRead use cases around a NotificationsRepository, which get()
 * fetches from the provider on every call before delegating to newInstance.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class MarkNotificationsAsRead_Factory
        implements Factory<MarkNotificationsAsRead> {
  /**
   * Set once in the constructor and never reassigned, so one factory can serve every request for
   * this use case.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public MarkNotificationsAsRead_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MarkNotificationsAsRead get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static MarkNotificationsAsRead_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MarkNotificationsAsRead_Factory(notificationsRepositoryProvider);
  }

  /**
   * Takes the repository directly, bypassing the provider, and always returns a newly constructed
   * use case.
   */
  public static MarkNotificationsAsRead newInstance(
      NotificationsRepository notificationsRepository) {
    return new MarkNotificationsAsRead(notificationsRepository);
  }
}
