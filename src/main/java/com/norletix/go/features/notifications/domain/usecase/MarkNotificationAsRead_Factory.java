/*
 * Creates MarkNotificationAsRead use cases; get() pulls a NotificationsRepository from the stored
 * provider and forwards it to the constructor via newInstance, so both entry points build the
 * object identically.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository;

public final class MarkNotificationAsRead_Factory
        implements Factory<MarkNotificationAsRead> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public MarkNotificationAsRead_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MarkNotificationAsRead get() {
    // Each call produces a new use case, while whether the repository is shared is decided by the
    // provider's binding.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static MarkNotificationAsRead_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MarkNotificationAsRead_Factory(notificationsRepositoryProvider);
  }

  public static MarkNotificationAsRead newInstance(
      NotificationsRepository notificationsRepository) {
    return new MarkNotificationAsRead(notificationsRepository);
  }
}
