package com.norletix.go_app.features.browse;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;

/**
 * Builds a BrowseViewModel from three providers. Nothing is cached, so every get() constructs a
 * new instance.
 */
public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public BrowseViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BrowseViewModel get() {
    // All three providers are read on every call, in the order of the constructor's parameters.
    return newInstance(sessionServiceProvider.get(), accountLimitsRepositoryProvider.get(), featureFlagsProvider.get());
  }

  public static BrowseViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new BrowseViewModel_Factory(sessionServiceProvider, accountLimitsRepositoryProvider, featureFlagsProvider);
  }

  /**
   * This is for callers that already hold the dependencies, and it bypasses the providers
   * entirely.
   */
  public static BrowseViewModel newInstance(SessionService sessionService,
      AccountLimitsRepository accountLimitsRepository, FeatureFlags featureFlags) {
    return new BrowseViewModel(sessionService, accountLimitsRepository, featureFlags);
  }
}
