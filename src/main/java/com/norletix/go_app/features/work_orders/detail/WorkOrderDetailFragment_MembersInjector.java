/*
 * Fills the two dependency fields of WorkOrderDetailFragment from stored providers. injectMembers
 * first sets the session service through DetailsFragment_MembersInjector, then sets featureFlags
 * through this class's own static setter. Each provider is read once for each injectMembers call.
 */
package com.norletix.go_app.features.work_orders.detail;

import dagger.internal.Provider;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.views.list.details.DetailsFragment_MembersInjector;

import dagger.MembersInjector;

public final class WorkOrderDetailFragment_MembersInjector implements MembersInjector<WorkOrderDetailFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public WorkOrderDetailFragment_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<WorkOrderDetailFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new WorkOrderDetailFragment_MembersInjector(sessionServiceProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(WorkOrderDetailFragment instance) {
    // The session service is set through DetailsFragment's injector, which accepts this fragment,
    // so that assignment is reused rather than repeated here.
    DetailsFragment_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Assigns the field directly with no null check; the field must be visible to this package.
   */
  public static void injectFeatureFlags(WorkOrderDetailFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
