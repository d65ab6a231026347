/*
 * Builds InspectionSyncViewModel objects for Dagger. The factory holds one Provider per
 * constructor dependency. get() pulls a value from each provider and passes both to newInstance,
 * which calls the constructor. create() and the public constructor only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.norletix.go_app.view_models.inspection;

import com.norletix.go_app.services.OfflineSyncService;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionSyncViewModel_Factory implements Factory<InspectionSyncViewModel> {
  private final Provider<OfflineSyncService> offlineSyncServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public InspectionSyncViewModel_Factory(
      Provider<OfflineSyncService> offlineSyncServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.offlineSyncServiceProvider = offlineSyncServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  @Override
  public InspectionSyncViewModel get() {
    // Both providers are asked again on every call, so their bindings decide whether the two
    // services are shared or fresh. The argument order must match the view model's constructor.
    return newInstance(offlineSyncServiceProvider.get(), userPreferencesServiceProvider.get());
  }

  public static InspectionSyncViewModel_Factory create(
      Provider<OfflineSyncService> offlineSyncServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new InspectionSyncViewModel_Factory(offlineSyncServiceProvider, userPreferencesServiceProvider);
  }

  public static InspectionSyncViewModel newInstance(OfflineSyncService offlineSyncService,
      UserPreferencesService userPreferencesService) {
    return new InspectionSyncViewModel(offlineSyncService, userPreferencesService);
  }
}
