/*
 * Creates AddFilter use cases wired to a NotificationInboxCacheRepository, which is fetched from a
 * provider when get() runs rather than when the factory is built.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository;

public final class AddFilter_Factory implements Factory<AddFilter> {
  private final Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider;

  public AddFilter_Factory(
      Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider) {
    this.notificationInboxCacheRepositoryProvider = notificationInboxCacheRepositoryProvider;
  }

  @Override
  public AddFilter get() {
    // newInstance always calls the AddFilter constructor, so every get() yields a new use case
    // even if the provider hands back one shared cache repository.
    return newInstance(notificationInboxCacheRepositoryProvider.get());
  }

  public static AddFilter_Factory create(
      Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider) {
    return new AddFilter_Factory(notificationInboxCacheRepositoryProvider);
  }

  public static AddFilter newInstance(
      NotificationInboxCacheRepository notificationInboxCacheRepository) {
    return new AddFilter(notificationInboxCacheRepository);
  }
}
