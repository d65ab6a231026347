/*
 * Fills the analyticsService field of an EquipmentFragment from a Dagger provider. injectMembers
 * takes one AnalyticsService from the provider on each call and passes it to the static setter,
 * which is public so it can also be called without an injector instance.
 */
package com.norletix.go_app.features.equipment;

import dagger.internal.Provider;

import com.norletix.go.common.session.tracker.AnalyticsService;

import dagger.MembersInjector;

public final class EquipmentFragment_MembersInjector implements MembersInjector<EquipmentFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public EquipmentFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider)
      {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<EquipmentFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EquipmentFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(EquipmentFragment instance) {
    // The provider is read at injection time, not at construction, so each injection receives
    // whatever the provider returns at that moment.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(EquipmentFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
