package com.norletix.go_app.features.work_orders.detail;

import Ca.f;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.views.list.details.DetailsFragment_MembersInjector;

import qa.a_2;

/**
 * Sets two fields. sessionService goes through DetailsFragment_MembersInjector, and featureFlags
 * goes through this class.
 */
public final class WorkOrderDetailFragment_MembersInjector implements a_2<WorkOrderDetailFragment> {
  private final f<SessionService> sessionServiceProvider;

  private final f<FeatureFlags> featureFlagsProvider;

  public WorkOrderDetailFragment_MembersInjector(f<SessionService> sessionServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static a_2<WorkOrderDetailFragment> create(
      f<SessionService> sessionServiceProvider,
      f<FeatureFlags> featureFlagsProvider) {
    return new WorkOrderDetailFragment_MembersInjector(sessionServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(WorkOrderDetailFragment instance) {
    // The sessionService field belongs to the type that DetailsFragment_MembersInjector serves. It
    // is set there first, before the fields declared for this fragment.
    DetailsFragment_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Writes the field directly, with no null check; the field must stay visible to this package.
   */
  public static void injectFeatureFlags(WorkOrderDetailFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
