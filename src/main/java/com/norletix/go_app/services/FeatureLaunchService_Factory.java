package com.norletix.go_app.services;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

/**
 * Each get() builds a new FeatureLaunchService, asking for context, session service and feature
 * flags in that order.
 */
public final class FeatureLaunchService_Factory implements b_2<FeatureLaunchService> {
  private final f<Context> contextProvider;
  private final f<SessionService> sessionServiceProvider;
  private final f<FeatureFlags> featureFlagsProvider;

  public FeatureLaunchService_Factory(f<Context> contextProvider,
      f<SessionService> sessionServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FeatureLaunchService get() {
    return newInstance(contextProvider.get(), sessionServiceProvider.get(), featureFlagsProvider.get());
  }

  public static FeatureLaunchService_Factory create(f<Context> contextProvider,
      f<SessionService> sessionServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    return new FeatureLaunchService_Factory(contextProvider, sessionServiceProvider, featureFlagsProvider);
  }

  /**
   * Static, so callers already holding all three values can construct the service without
   * providers.
   */
  public static FeatureLaunchService newInstance(Context context, SessionService sessionService,
      FeatureFlags featureFlags) {
    return new FeatureLaunchService(context, sessionService, featureFlags);
  }
}
