/*
 * Builds MobileFeatureFlagViewModel from nine dependencies: a SessionService, five
 * ServiceOperationalStatus values, an AuthSessionStore, a RemoteFilterUseCase and FeatureFlags.
 * The constructor and create() only store the providers. get() resolves all nine in a fixed order
 * and passes them to newInstance, which calls the view model constructor. Five arguments share one
 * type, so only their positions, tied to the @Named qualifiers from ServiceStatusModule, keep each
 * status value in its intended slot.
 */
package com.norletix.go_app.features.mobile_feature_flags;

import dagger.internal.Factory;
import dagger.internal.Provider;

import javax.inject.Named;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus;
import com.norletix.go.common.session.services.SessionService;

import app.auth.AuthSessionStore;

public final class MobileFeatureFlagViewModel_Factory implements Factory<MobileFeatureFlagViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<ServiceOperationalStatus> datadogServiceStatusProvider;

  private final Provider<ServiceOperationalStatus> fullstoryServiceStatusProvider;

  private final Provider<ServiceOperationalStatus> launchDarklyServiceStatusProvider;

  private final Provider<ServiceOperationalStatus> heapServiceStatusProvider;

  private final Provider<ServiceOperationalStatus> sprigServiceStatusProvider;

  /**
   * Supplies the AuthSessionStore that newInstance receives as its networkManager argument.
   */
  private final Provider<AuthSessionStore> networkManagerProvider;

  private final Provider<RemoteFilterUseCase> remoteFiltersUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public MobileFeatureFlagViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      @Named(ServiceStatusModule.DATADOG) Provider<ServiceOperationalStatus> datadogServiceStatusProvider,
      @Named(ServiceStatusModule.FULLSTORY) Provider<ServiceOperationalStatus> fullstoryServiceStatusProvider,
      @Named(ServiceStatusModule.LAUNCH_DARKLY) Provider<ServiceOperationalStatus> launchDarklyServiceStatusProvider,
      @Named(ServiceStatusModule.HEAP) Provider<ServiceOperationalStatus> heapServiceStatusProvider,
      @Named(ServiceStatusModule.SPRIG) Provider<ServiceOperationalStatus> sprigServiceStatusProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<RemoteFilterUseCase> remoteFiltersUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.datadogServiceStatusProvider = datadogServiceStatusProvider;
    this.fullstoryServiceStatusProvider = fullstoryServiceStatusProvider;
    this.launchDarklyServiceStatusProvider = launchDarklyServiceStatusProvider;
    this.heapServiceStatusProvider = heapServiceStatusProvider;
    this.sprigServiceStatusProvider = sprigServiceStatusProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.remoteFiltersUseCaseProvider = remoteFiltersUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public MobileFeatureFlagViewModel get() {
    // Resolves every provider on each call, so each get() yields a new view model built from the
    // values current at that moment. The argument order here must track newInstance's parameter
    // list exactly.
    return newInstance(sessionServiceProvider.get(), datadogServiceStatusProvider.get(), fullstoryServiceStatusProvider.get(), launchDarklyServiceStatusProvider.get(), heapServiceStatusProvider.get(), sprigServiceStatusProvider.get(), networkManagerProvider.get(), remoteFiltersUseCaseProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same nine providers in the same order.
   */
  public static MobileFeatureFlagViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      @Named(ServiceStatusModule.DATADOG) Provider<ServiceOperationalStatus> datadogServiceStatusProvider,
      @Named(ServiceStatusModule.FULLSTORY) Provider<ServiceOperationalStatus> fullstoryServiceStatusProvider,
      @Named(ServiceStatusModule.LAUNCH_DARKLY) Provider<ServiceOperationalStatus> launchDarklyServiceStatusProvider,
      @Named(ServiceStatusModule.HEAP) Provider<ServiceOperationalStatus> heapServiceStatusProvider,
      @Named(ServiceStatusModule.SPRIG) Provider<ServiceOperationalStatus> sprigServiceStatusProvider,
      Provider<AuthSessionStore> networkManagerProvider,
      Provider<RemoteFilterUseCase> remoteFiltersUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new MobileFeatureFlagViewModel_Factory(sessionServiceProvider, datadogServiceStatusProvider, fullstoryServiceStatusProvider, launchDarklyServiceStatusProvider, heapServiceStatusProvider, sprigServiceStatusProvider, networkManagerProvider, remoteFiltersUseCaseProvider, featureFlagsProvider);
  }

  /**
   * Takes the resolved values in the view model constructor's order. With five
   * ServiceOperationalStatus parameters, reordering either side would still compile yet mismatch
   * the statuses.
   */
  public static MobileFeatureFlagViewModel newInstance(SessionService sessionService,
      @Named(ServiceStatusModule.DATADOG) ServiceOperationalStatus datadogServiceStatus,
      @Named(ServiceStatusModule.FULLSTORY) ServiceOperationalStatus fullstoryServiceStatus,
      @Named(ServiceStatusModule.LAUNCH_DARKLY) ServiceOperationalStatus launchDarklyServiceStatus,
      @Named(ServiceStatusModule.HEAP) ServiceOperationalStatus heapServiceStatus, @Named(ServiceStatusModule.SPRIG) ServiceOperationalStatus sprigServiceStatus,
      AuthSessionStore networkManager, RemoteFilterUseCase remoteFilterUseCase,
      FeatureFlags featureFlags) {
    return new MobileFeatureFlagViewModel(sessionService, datadogServiceStatus, fullstoryServiceStatus, launchDarklyServiceStatus, heapServiceStatus, sprigServiceStatus, networkManager, remoteFilterUseCase, featureFlags);
  }
}
