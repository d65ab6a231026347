package com.norletix.go_app.features.settings.labs;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;

/**
 * Builds a new LabsViewModel on every get(). Nothing is cached here.
 */
public final class LabsViewModel_Factory implements b_2<LabsViewModel> {
  private final f<FeatureFlags> featureFlagsProvider;

  private final f<SessionService> sessionServiceProvider;

  public LabsViewModel_Factory(f<FeatureFlags> featureFlagsProvider,
      f<SessionService> sessionServiceProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public LabsViewModel get() {
    // Argument order must match the LabsViewModel constructor: feature flags first, then the
    // session service.
    return newInstance(featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  public static LabsViewModel_Factory create(f<FeatureFlags> featureFlagsProvider,
      f<SessionService> sessionServiceProvider) {
    return new LabsViewModel_Factory(featureFlagsProvider, sessionServiceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static LabsViewModel newInstance(FeatureFlags featureFlags,
      SessionService sessionService) {
    return new LabsViewModel(featureFlags, sessionService);
  }
}
