/*
 * Builds OfflineSyncService objects from eight dependencies: the Android context, the database,
 * the vehicle and inspection form repositories, user preferences, session and feature flags. The
 * constructor and create only store the providers, and nothing is resolved until get(). get() asks
 * each provider for one value and hands them all to newInstance, which calls the
 * OfflineSyncService constructor. newInstance can also be called directly with ready-made values,
 * which skips the providers.
 */
package com.norletix.go_app.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.AppDatabase;
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class OfflineSyncService_Factory implements Factory<OfflineSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created when the factory
   * is built; a null provider is not checked here and would only fail inside get().
   */
  public OfflineSyncService_Factory(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public OfflineSyncService get() {
    // Providers are read in constructor-parameter order, context first and feature flags last,
    // which is the order newInstance expects. Each call returns a separate OfflineSyncService.
    return newInstance(contextProvider.get(), databaseProvider.get(), vehicleRepositoryProvider.get(), userPreferencesServiceProvider.get(), sessionServiceProvider.get(), inspectionFormRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), featureFlagsProvider.get());
  }

  /**
   * Static counterpart of the constructor that gives callers a Factory they can pass wherever a
   * provider of OfflineSyncService is expected.
   */
  public static OfflineSyncService_Factory create(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new OfflineSyncService_Factory(contextProvider, databaseProvider, vehicleRepositoryProvider, userPreferencesServiceProvider, sessionServiceProvider, inspectionFormRepositoryProvider, submittedInspectionFormRepositoryProvider, featureFlagsProvider);
  }

  /**
   * Argument order must match the OfflineSyncService constructor. All eight parameters have
   * different types, so putting them in the wrong order fails to compile instead of silently
   * swapping two dependencies.
   */
  public static OfflineSyncService newInstance(Context context, AppDatabase database,
      VehicleRepository vehicleRepository, UserPreferencesService userPreferencesService,
      SessionService sessionService, InspectionFormRepository inspectionFormRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      FeatureFlags featureFlags) {
    return new OfflineSyncService(context, database, vehicleRepository, userPreferencesService, sessionService, inspectionFormRepository, submittedInspectionFormRepository, featureFlags);
  }
}
