/*
 * Builds AppStoreReviewService instances for Dagger from three providers: remote configuration,
 * session and analytics. The factory only stores the providers; get resolves all three and passes
 * them in a fixed order to the service constructor through newInstance. Each get call therefore
 * builds a new service, and any instance sharing depends on how the providers themselves are
 * bound.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;

public final class AppStoreReviewService_Factory implements Factory<AppStoreReviewService> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AppStoreReviewService_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AppStoreReviewService get() {
    // Resolves remote config, then session, then analytics, which is the constructor's parameter
    // order; reordering these would break compilation only if the types differed, and here they
    // do.
    return newInstance(remoteConfigRepositoryProvider.get(), sessionServiceProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Keeps the same parameter order as the constructor, so generated wiring code can pass providers
   * in declaration order.
   */
  public static AppStoreReviewService_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppStoreReviewService_Factory(remoteConfigRepositoryProvider, sessionServiceProvider, analyticsServiceProvider);
  }

  /**
   * This order differs from AppUpdateDisplayService, which takes the session service before remote
   * config.
   */
  public static AppStoreReviewService newInstance(RemoteConfigRepository remoteConfigRepository,
      SessionService sessionService, AnalyticsService analyticsService) {
    return new AppStoreReviewService(remoteConfigRepository, sessionService, analyticsService);
  }
}
