/*
 * Yields GetCachedFilter use cases bound to a NotificationInboxCacheRepository; the repository
 * comes from the stored provider each time get() runs and is passed straight to the constructor.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository;

public final class GetCachedFilter_Factory implements Factory<GetCachedFilter> {
  private final Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider;

  public GetCachedFilter_Factory(
      Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider) {
    // No null check is done here, so a null provider surfaces only later, as a
    // NullPointerException inside get().
    this.notificationInboxCacheRepositoryProvider = notificationInboxCacheRepositoryProvider;
  }

  @Override
  public GetCachedFilter get() {
    return newInstance(notificationInboxCacheRepositoryProvider.get());
  }

  public static GetCachedFilter_Factory create(
      Provider<NotificationInboxCacheRepository> notificationInboxCacheRepositoryProvider) {
    return new GetCachedFilter_Factory(notificationInboxCacheRepositoryProvider);
  }

  public static GetCachedFilter newInstance(
      NotificationInboxCacheRepository notificationInboxCacheRepository) {
    return new GetCachedFilter(notificationInboxCacheRepository);
  }
}
