/*
 * Assembles a NotificationsUseCases bundle from nine use cases, each held behind its own provider.
 * get() resolves all nine providers and passes the results to newInstance, which hands them to the
 * NotificationsUseCases constructor in one fixed order. create() and the public constructor only
 * store providers, so no use case is built until get() runs.
 */
package com.norletix.go.features.notifications.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsUseCases_Factory
        implements Factory<NotificationsUseCases> {
  /**
   * One final provider field per use case, nine in all, each set once by the constructor and left
   * unresolved until get().
   */
  private final Provider<GetNotifications> getNotificationsProvider;

  private final Provider<GetRecentNotifications> getRecentNotificationsProvider;

  private final Provider<ArchiveNotifications> archiveNotificationsProvider;

  private final Provider<MarkNotificationAsRead> markNotificationAsReadProvider;

  private final Provider<MarkNotificationsAsRead> markNotificationsAsReadProvider;

  private final Provider<ArchiveNotification> archiveNotificationProvider;

  private final Provider<UnarchiveNotification> unarchiveNotificationProvider;

  private final Provider<GetCachedFilter> getCachedFilterProvider;

  private final Provider<AddFilter> addFilterProvider;

  /**
   * Arguments are stored exactly as given, with no null checks; a null provider shows up only as a
   * NullPointerException once get() calls it.
   */
  public NotificationsUseCases_Factory(Provider<GetNotifications> getNotificationsProvider,
      Provider<GetRecentNotifications> getRecentNotificationsProvider,
      Provider<ArchiveNotifications> archiveNotificationsProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider,
      Provider<MarkNotificationsAsRead> markNotificationsAsReadProvider,
      Provider<ArchiveNotification> archiveNotificationProvider,
      Provider<UnarchiveNotification> unarchiveNotificationProvider,
      Provider<GetCachedFilter> getCachedFilterProvider,
      Provider<AddFilter> addFilterProvider) {
    this.getNotificationsProvider = getNotificationsProvider;
    this.getRecentNotificationsProvider = getRecentNotificationsProvider;
    this.archiveNotificationsProvider = archiveNotificationsProvider;
    this.markNotificationAsReadProvider = markNotificationAsReadProvider;
    this.markNotificationsAsReadProvider = markNotificationsAsReadProvider;
    this.archiveNotificationProvider = archiveNotificationProvider;
    this.unarchiveNotificationProvider = unarchiveNotificationProvider;
    this.getCachedFilterProvider = getCachedFilterProvider;
    this.addFilterProvider = addFilterProvider;
  }

  @Override
  public NotificationsUseCases get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order, from getNotifications to addFilter; if one of them throws, the later ones are never
    // called and no bundle is built.
    return newInstance(getNotificationsProvider.get(), getRecentNotificationsProvider.get(),
        archiveNotificationsProvider.get(), markNotificationAsReadProvider.get(),
        markNotificationsAsReadProvider.get(), archiveNotificationProvider.get(),
        unarchiveNotificationProvider.get(), getCachedFilterProvider.get(),
        addFilterProvider.get());
  }

  public static NotificationsUseCases_Factory create(
      Provider<GetNotifications> getNotificationsProvider,
      Provider<GetRecentNotifications> getRecentNotificationsProvider,
      Provider<ArchiveNotifications> archiveNotificationsProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider,
      Provider<MarkNotificationsAsRead> markNotificationsAsReadProvider,
      Provider<ArchiveNotification> archiveNotificationProvider,
      Provider<UnarchiveNotification> unarchiveNotificationProvider,
      Provider<GetCachedFilter> getCachedFilterProvider,
      Provider<AddFilter> addFilterProvider) {
    // The provider order here has to match the constructor's parameters, and because all nine
    // types differ, a swapped argument fails to compile instead of miswiring a use case.
    return new NotificationsUseCases_Factory(getNotificationsProvider,
        getRecentNotificationsProvider, archiveNotificationsProvider,
        markNotificationAsReadProvider, markNotificationsAsReadProvider,
        archiveNotificationProvider, unarchiveNotificationProvider, getCachedFilterProvider,
        addFilterProvider);
  }

  public static NotificationsUseCases newInstance(GetNotifications getNotifications,
      GetRecentNotifications getRecentNotifications, ArchiveNotifications archiveNotifications,
      MarkNotificationAsRead markNotificationAsRead,
      MarkNotificationsAsRead markNotificationsAsRead, ArchiveNotification archiveNotification,
      UnarchiveNotification unarchiveNotification, GetCachedFilter getCachedFilter,
      AddFilter addFilter) {
    // Each call creates a new bundle; whether the use cases inside it are shared with other
    // bundles depends on how their providers are bound.
    return new NotificationsUseCases(getNotifications, getRecentNotifications,
        archiveNotifications, markNotificationAsRead, markNotificationsAsRead,
        archiveNotification, unarchiveNotification, getCachedFilter, addFilter);
  }
}
