package com.norletix.go.common.session.tracker;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

/**
 * Needs a SessionService as input, so the session is resolved before analytics. get() fetches
 * context, feature flags and session in that order.
 */
public final class AnalyticsService_Factory implements b_2<AnalyticsService> {
  private final f<Context> contextProvider;

  private final f<FeatureFlags> featureFlagsProvider;

  private final f<SessionService> sessionServiceProvider;

  public AnalyticsService_Factory(f<Context> contextProvider,
      f<FeatureFlags> featureFlagsProvider,
      f<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  public static AnalyticsService_Factory create(f<Context> contextProvider,
      f<FeatureFlags> featureFlagsProvider,
      f<SessionService> sessionServiceProvider) {
    return new AnalyticsService_Factory(contextProvider, featureFlagsProvider, sessionServiceProvider);
  }

  /**
   * Arguments follow the AnalyticsService constructor order: context, feature flags, session
   * service.
   */
  public static AnalyticsService newInstance(Context context, FeatureFlags featureFlags,
      SessionService sessionService) {
    return new AnalyticsService(context, featureFlags, sessionService);
  }
}
