/*
 * Fills the featureFlags and analyticsService fields of a RepairOrderDetailsFragment from two
 * stored providers. injectMembers pulls one value from each provider and hands it to a separate
 * static setter for each field. Each setter can also be called alone with a value the caller
 * already holds.
 */
package com.norletix.go_app.features.repairOrders;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.MembersInjector;

public final class RepairOrderDetailsFragment_MembersInjector implements MembersInjector<RepairOrderDetailsFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public RepairOrderDetailsFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<RepairOrderDetailsFragment> create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RepairOrderDetailsFragment_MembersInjector(featureFlagsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(RepairOrderDetailsFragment instance) {
    // Feature flags are written before analytics. The two field writes do not depend on each
    // other, so the order only affects when each provider is read.
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectFeatureFlags(RepairOrderDetailsFragment instance,
      FeatureFlags featureFlags) {
    // Direct field assignment, which needs the field to be accessible from this package. It
    // replaces any value already there.
    instance.featureFlags = featureFlags;
  }

  public static void injectAnalyticsService(RepairOrderDetailsFragment instance,
      AnalyticsService analyticsService) {
    // Like injectFeatureFlags, this assigns the field directly without any null check.
    instance.analyticsService = analyticsService;
  }
}
