/*
 * Builds a NotificationsViewModel from a connectivity helper and a notification repository, each
 * taken from its own provider. The factory keeps the providers and queries both again on every
 * get, so each call yields a new view model. create wraps the constructor, and newInstance builds
 * directly from values that are already resolved.
 */
package com.norletix.go_app.view_models.notification;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.global.utils.connectivity.GoConnectivity;
import com.norletix.go_app.repositories.notification.NotificationRepository;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<GoConnectivity> connectivityProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public NotificationsViewModel_Factory(Provider<GoConnectivity> connectivityProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.connectivityProvider = connectivityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Java evaluates arguments left to right, so the connectivity provider is queried before the
    // repository provider.
    return newInstance(connectivityProvider.get(), repositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<GoConnectivity> connectivityProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(connectivityProvider, repositoryProvider);
  }

  public static NotificationsViewModel newInstance(GoConnectivity connectivity,
      NotificationRepository repository) {
    return new NotificationsViewModel(connectivity, repository);
  }
}
