/*
 * Creates UserPreferencesService from a context, feature flags and a session service. The three
 * providers are resolved only when get() runs, and get() then delegates to newInstance. Because
 * the class implements Factory<UserPreferencesService>, an instance can serve as the
 * UserPreferencesService provider that OfflineSyncService_Factory takes.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

public final class UserPreferencesService_Factory implements Factory<UserPreferencesService> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public UserPreferencesService_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public UserPreferencesService get() {
    // Reads context, then feature flags, then the session service, matching newInstance and the
    // UserPreferencesService constructor; a new object is built on every call.
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  public static UserPreferencesService_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new UserPreferencesService_Factory(contextProvider, featureFlagsProvider, sessionServiceProvider);
  }

  public static UserPreferencesService newInstance(Context context, FeatureFlags featureFlags,
      SessionService sessionService) {
    return new UserPreferencesService(context, featureFlags, sessionService);
  }
}
