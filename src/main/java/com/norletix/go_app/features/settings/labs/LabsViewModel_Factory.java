/*
 * Builds LabsViewModel instances. create only wraps the two providers. Each get asks both
 * providers for a dependency and passes them to newInstance, which calls the constructor. Nothing
 * is resolved until get runs.
 */
package com.norletix.go_app.features.settings.labs;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

public final class LabsViewModel_Factory implements Factory<LabsViewModel> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public LabsViewModel_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public LabsViewModel get() {
    // Providers are read in constructor argument order, feature flags first and then the session
    // service. Each call produces a new view model.
    return newInstance(featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  public static LabsViewModel_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LabsViewModel_Factory(featureFlagsProvider, sessionServiceProvider);
  }

  public static LabsViewModel newInstance(FeatureFlags featureFlags,
      SessionService sessionService) {
    return new LabsViewModel(featureFlags, sessionService);
  }
}
