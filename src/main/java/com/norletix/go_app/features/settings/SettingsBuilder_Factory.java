/*
 * Builds a SettingsBuilder on each get() call. It fetches a Context, FeatureFlags, SessionService
 * and UserPreferencesService from the providers it holds. It then passes them to the
 * SettingsBuilder constructor in that order.
 */
package com.norletix.go_app.features.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;


import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.services.UserPreferencesService;

public final class SettingsBuilder_Factory implements Factory<SettingsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public SettingsBuilder_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  @Override
  public SettingsBuilder get() {
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), sessionServiceProvider.get(), userPreferencesServiceProvider.get());
  }

  /**
   * This only stores the providers. No dependency is fetched until get() is called.
   */
  public static SettingsBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new SettingsBuilder_Factory(contextProvider, featureFlagsProvider, sessionServiceProvider, userPreferencesServiceProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies construct a SettingsBuilder without
   * providers. get() also routes through this method.
   */
  public static SettingsBuilder newInstance(Context context, FeatureFlags featureFlags,
      SessionService sessionService, UserPreferencesService userPreferencesService) {
    return new SettingsBuilder(context, featureFlags, sessionService, userPreferencesService);
  }
}
