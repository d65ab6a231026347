/*
 * Sets four fields on an existing HomeFragment: session, app-store review, analytics and feature
 * flags. Each of these has its own provider, stored by the constructor or by create. injectMembers
 * asks every provider once, in a fixed order, and passes each result to its own static setter,
 * which assigns the fragment field directly.
 */
package com.norletix.go_app.features.home;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.services.AppStoreReviewService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AppStoreReviewService> appStoreReviewServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs.
   */
  public HomeFragment_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.appStoreReviewServiceProvider = appStoreReviewServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AppStoreReviewService> appStoreReviewServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new HomeFragment_MembersInjector(sessionServiceProvider, appStoreReviewServiceProvider, analyticsServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Calls run in this order, session first and feature flags last. If a provider's get throws,
    // the fields that come after it stay unset.
    injectSessionService(instance, sessionServiceProvider.get());
    injectAppStoreReviewService(instance, appStoreReviewServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Each static setter writes one package-visible field, so a single dependency can be replaced
   * without touching the other three.
   */
  public static void injectSessionService(HomeFragment instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectAppStoreReviewService(HomeFragment instance,
      AppStoreReviewService appStoreReviewService) {
    instance.appStoreReviewService = appStoreReviewService;
  }

  public static void injectAnalyticsService(HomeFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectFeatureFlags(HomeFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
