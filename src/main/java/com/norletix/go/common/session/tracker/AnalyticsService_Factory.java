/*
 * Creates AnalyticsService objects from a Context, FeatureFlags and a SessionService. The three
 * providers are stored when the factory is constructed. get() reads them in that order and passes
 * the values through newInstance to the AnalyticsService constructor. Nothing is cached, so each
 * get() call yields a new service.
 */
package com.norletix.go.common.session.tracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public AnalyticsService_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    // The argument order must match the constructor: context, then feature flags, then session
    // service.
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  public static AnalyticsService_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new AnalyticsService_Factory(contextProvider, featureFlagsProvider, sessionServiceProvider);
  }

  public static AnalyticsService newInstance(Context context, FeatureFlags featureFlags,
      SessionService sessionService) {
    // The service is constructed directly, with no null check on the result.
    return new AnalyticsService(context, featureFlags, sessionService);
  }
}
