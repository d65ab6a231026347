/*
 * Fills the two injectable fields of an already built NotificationsAnalyticsService from a pair of
 * providers stored at construction. injectMembers takes one value from each provider and passes it
 * to a static setter that writes the field directly, so analyticsService and featureFlags must be
 * visible to this package. The static setters can also be called on their own when a caller
 * already holds the values.
 */
package com.norletix.go_app.services;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.MembersInjector;

public final class NotificationsAnalyticsService_MembersInjector implements MembersInjector<NotificationsAnalyticsService> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public NotificationsAnalyticsService_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<NotificationsAnalyticsService> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new NotificationsAnalyticsService_MembersInjector(analyticsServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(NotificationsAnalyticsService instance) {
    // Analytics is set before feature flags, and every call asks both providers again instead of
    // reusing earlier values.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectAnalyticsService(NotificationsAnalyticsService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectFeatureFlags(NotificationsAnalyticsService instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
