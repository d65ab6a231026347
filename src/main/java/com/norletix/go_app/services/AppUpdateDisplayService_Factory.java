/*
 * Builds AppUpdateDisplayService instances for Dagger from a SessionService provider and a
 * RemoteConfigRepository provider. Both are held unresolved until get runs, which reads each
 * provider and hands the values to the constructor through newInstance, so every call produces a
 * new service.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;

public final class AppUpdateDisplayService_Factory implements Factory<AppUpdateDisplayService> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public AppUpdateDisplayService_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public AppUpdateDisplayService get() {
    // Session comes before remote config here, the reverse of the order
    // AppStoreReviewService_Factory uses, so the two factories cannot be wired by copying one to
    // the other.
    return newInstance(sessionServiceProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static AppUpdateDisplayService_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new AppUpdateDisplayService_Factory(sessionServiceProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Builds the service from already resolved values in the same session-then-config order.
   */
  public static AppUpdateDisplayService newInstance(SessionService sessionService,
      RemoteConfigRepository remoteConfigRepository) {
    return new AppUpdateDisplayService(sessionService, remoteConfigRepository);
  }
}
