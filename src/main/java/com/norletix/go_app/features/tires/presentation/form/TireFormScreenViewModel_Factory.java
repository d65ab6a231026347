/*
 * Builds TireFormScreenViewModel objects from five providers held as fields. The constructor or
 * create stores the providers. Each get call asks every provider for a value in field order and
 * hands them to newInstance, which calls the view model constructor. Code that already has the
 * five objects can call newInstance directly without any providers.
 */
package com.norletix.go_app.features.tires.presentation.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class TireFormScreenViewModel_Factory implements Factory<TireFormScreenViewModel> {
  /**
   * A provider is only asked for its value inside get, so nothing is fetched until a view model is
   * requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<TireRepository> tiresRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public TireFormScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<TireRepository> tiresRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.tiresRepositoryProvider = tiresRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * The argument order must match newInstance's parameter list. All five types differ here, so a
   * swapped pair would fail to compile.
   */
  @Override
  public TireFormScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), tiresRepositoryProvider.get(), partRepositoryProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory, with no caching.
   */
  public static TireFormScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<TireRepository> tiresRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new TireFormScreenViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, tiresRepositoryProvider, partRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Passes straight through to the constructor. Adding a dependency means changing this signature,
   * the fields, get and create together.
   */
  public static TireFormScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      VehicleRepository vehicleRepository, TireRepository tiresRepository,
      PartRepository partRepository, SessionService sessionService) {
    return new TireFormScreenViewModel(savedStateHandle, vehicleRepository, tiresRepository, partRepository, sessionService);
  }
}
