/*
 * Fills the injected fields of a ServiceEntryDetailFragment from two stored providers. Each
 * injectMembers call reads both providers once. It passes the session service to
 * DetailsFragment_MembersInjector.injectSessionService, then writes feature flags through the
 * static setter declared here.
 */
package com.norletix.go_app.features.service_entries.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.views.list.details.DetailsFragment_MembersInjector;


public final class ServiceEntryDetailFragment_MembersInjector implements MembersInjector<ServiceEntryDetailFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ServiceEntryDetailFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<ServiceEntryDetailFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ServiceEntryDetailFragment_MembersInjector(sessionServiceProvider, featureFlagsProvider);
  }

  /**
   * Nothing here checks for null, so a null from either provider is written as is. If the session
   * service provider throws, featureFlags is never set.
   */
  @Override
  public void injectMembers(ServiceEntryDetailFragment instance) {
    DetailsFragment_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Assigns the field directly, so featureFlags on the fragment must stay visible from this
   * package, or this line stops compiling.
   */
  public static void injectFeatureFlags(ServiceEntryDetailFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
