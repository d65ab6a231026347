/*
 * Builds OfflineInspectionsSettingsViewModel from five dependencies: user preferences, remote
 * config, offline sync, submitted inspection form storage and the session service. The factory
 * holds one provider per dependency, set once in the constructor. get reads all five and passes
 * them to newInstance, which calls the view model constructor. Nothing is fetched when create
 * runs; dependencies are resolved only inside get.
 */
package com.norletix.go_app.features.settings.offline_inspections;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.OfflineSyncService;
import com.norletix.go_app.services.UserPreferencesService;

public final class OfflineInspectionsSettingsViewModel_Factory implements Factory<OfflineInspectionsSettingsViewModel> {
  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<OfflineSyncService> offlineSyncServiceProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The argument order here matches create and newInstance. A new dependency must be added at the
   * same position in all three places, and also in the get call.
   */
  public OfflineInspectionsSettingsViewModel_Factory(
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<OfflineSyncService> offlineSyncServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.offlineSyncServiceProvider = offlineSyncServiceProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public OfflineInspectionsSettingsViewModel get() {
    // Providers are called left to right in constructor order, each once per get. An unscoped
    // provider gives each view model its own object, while a scoped one hands every view model the
    // same instance.
    return newInstance(userPreferencesServiceProvider.get(), remoteConfigRepositoryProvider.get(), offlineSyncServiceProvider.get(), submittedInspectionFormRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static OfflineInspectionsSettingsViewModel_Factory create(
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<OfflineSyncService> offlineSyncServiceProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new OfflineInspectionsSettingsViewModel_Factory(userPreferencesServiceProvider, remoteConfigRepositoryProvider, offlineSyncServiceProvider, submittedInspectionFormRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Takes values rather than providers, so a caller holding all five can build the view model
   * without a factory instance.
   */
  public static OfflineInspectionsSettingsViewModel newInstance(
      UserPreferencesService userPreferencesService, RemoteConfigRepository remoteConfigRepository,
      OfflineSyncService offlineSyncService,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      SessionService sessionService) {
    return new OfflineInspectionsSettingsViewModel(userPreferencesService, remoteConfigRepository, offlineSyncService, submittedInspectionFormRepository, sessionService);
  }
}
