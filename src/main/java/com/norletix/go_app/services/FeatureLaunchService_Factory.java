/*
 * Builds FeatureLaunchService instances for Dagger from three providers: an Android Context, a
 * SessionService and a FeatureFlags source. The factory stores them unresolved, and get reads all
 * three in order and passes them to the constructor through newInstance, so each call yields a
 * separate service.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

public final class FeatureLaunchService_Factory implements Factory<FeatureLaunchService> {
  /**
   * Only the Context type is declared; which Context, such as application or activity, is decided
   * by the binding that supplies this provider.
   */
  private final Provider<Context> contextProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<FeatureFlags> featureFlagsProvider;

  public FeatureLaunchService_Factory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FeatureLaunchService get() {
    // Context, session and flags are resolved in that order on every call, matching the
    // constructor's parameters.
    return newInstance(contextProvider.get(), sessionServiceProvider.get(), featureFlagsProvider.get());
  }

  public static FeatureLaunchService_Factory create(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new FeatureLaunchService_Factory(contextProvider, sessionServiceProvider, featureFlagsProvider);
  }

  /**
   * Lets code that already holds the three values build the service without going through
   * providers.
   */
  public static FeatureLaunchService newInstance(Context context, SessionService sessionService,
      FeatureFlags featureFlags) {
    return new FeatureLaunchService(context, sessionService, featureFlags);
  }
}
