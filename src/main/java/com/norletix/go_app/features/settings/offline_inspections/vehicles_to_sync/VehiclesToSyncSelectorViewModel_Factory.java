/*
 * Builds VehiclesToSyncSelectorViewModel instances from three providers: a session service, a user
 * preferences service and a vehicle repository. The providers are stored at construction and
 * resolved only inside get(), which asks each provider for a value and passes the three results,
 * in constructor order, to newInstance. create() is the static way to build the factory.
 * newInstance() builds the view model directly from values that are already resolved.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VehiclesToSyncSelectorViewModel_Factory implements Factory<VehiclesToSyncSelectorViewModel> {
  // Providers are kept instead of resolved values, so each dependency is looked up only when a
  // view model is built.
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehiclesToSyncSelectorViewModel_Factory(
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehiclesToSyncSelectorViewModel get() {
    // Each call builds a new view model and caches nothing, so any sharing of instances has to
    // come from whatever owns this factory.
    return newInstance(sessionServiceProvider.get(), userPreferencesServiceProvider.get(), vehicleRepositoryProvider.get());
  }

  public static VehiclesToSyncSelectorViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehiclesToSyncSelectorViewModel_Factory(sessionServiceProvider, userPreferencesServiceProvider, vehicleRepositoryProvider);
  }

  // Skips the providers entirely, so a caller with ready instances can construct the view model
  // without a factory.
  public static VehiclesToSyncSelectorViewModel newInstance(SessionService sessionService,
      UserPreferencesService userPreferencesService, VehicleRepository vehicleRepository) {
    return new VehiclesToSyncSelectorViewModel(sessionService, userPreferencesService, vehicleRepository);
  }
}
