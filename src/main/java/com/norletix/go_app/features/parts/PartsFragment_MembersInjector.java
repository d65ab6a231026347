/*
 * Fills a PartsFragment's analytics service field. The provider given at construction is stored
 * unresolved, and each injectMembers call asks it for an instance and hands that to the static
 * injectAnalyticsService, which assigns the field.
 */
package com.norletix.go_app.features.parts;

import dagger.internal.Provider;

import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.MembersInjector;

public final class PartsFragment_MembersInjector implements MembersInjector<PartsFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PartsFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PartsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PartsFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PartsFragment instance) {
    // The provider is queried on every call, so whether fragments share one service instance
    // depends on how that provider is scoped.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(PartsFragment instance,
      AnalyticsService analyticsService) {
    // The field is assigned directly from this class, so it cannot be private in PartsFragment.
    instance.analyticsService = analyticsService;
  }
}
