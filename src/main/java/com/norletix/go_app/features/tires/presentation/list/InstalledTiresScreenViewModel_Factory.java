/*
 * Builds InstalledTiresScreenViewModel objects from five providers stored as fields. The
 * constructor or create records the providers. Each get call asks each provider for a value in
 * field order and passes the results to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with objects already in hand, bypassing the providers.
 */
package com.norletix.go_app.features.tires.presentation.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class InstalledTiresScreenViewModel_Factory implements Factory<InstalledTiresScreenViewModel> {
  /**
   * No provider is asked for a value until get runs, so building this factory fetches no
   * dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<TireRepository> tiresRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public InstalledTiresScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<TireRepository> tiresRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.tiresRepositoryProvider = tiresRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * The argument order must match newInstance. The five types are all distinct, so a mismatch
   * fails to compile rather than silently swapping values.
   */
  @Override
  public InstalledTiresScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), tiresRepositoryProvider.get(), featureFlagsProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call creates a new factory instance.
   */
  public static InstalledTiresScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<TireRepository> tiresRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new InstalledTiresScreenViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, tiresRepositoryProvider, featureFlagsProvider, sessionServiceProvider);
  }

  /**
   * Forwards to the constructor unchanged. A new dependency requires edits to this signature, the
   * fields, get and create in step.
   */
  public static InstalledTiresScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      VehicleRepository vehicleRepository, TireRepository tiresRepository,
      FeatureFlags featureFlags, SessionService sessionService) {
    return new InstalledTiresScreenViewModel(savedStateHandle, vehicleRepository, tiresRepository, featureFlags, sessionService);
  }
}
