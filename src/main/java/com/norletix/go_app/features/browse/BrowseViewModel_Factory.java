package com.norletix.go_app.features.browse;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;

/**
 * Builds a BrowseViewModel from three providers. Nothing is cached, so every get() constructs a
 * new instance.
 */
public final class BrowseViewModel_Factory implements b_2<BrowseViewModel> {
  private final f<SessionService> sessionServiceProvider;

  private final f<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final f<FeatureFlags> featureFlagsProvider;

  public BrowseViewModel_Factory(f<SessionService> sessionServiceProvider,
      f<AccountLimitsRepository> accountLimitsRepositoryProvider,
      f<FeatureFlags> featureFlagsProvider) {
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
      f<SessionService> sessionServiceProvider,
      f<AccountLimitsRepository> accountLimitsRepositoryProvider,
      f<FeatureFlags> featureFlagsProvider) {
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
