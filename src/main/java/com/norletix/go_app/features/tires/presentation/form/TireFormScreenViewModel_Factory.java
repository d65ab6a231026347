package com.norletix.go_app.features.tires.presentation.form;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.repository.TireRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Keeps only providers, never a view model, so every get call builds a new
 * TireFormScreenViewModel.
 */
public final class TireFormScreenViewModel_Factory implements b_2<TireFormScreenViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<TireRepository> tiresRepositoryProvider;

  private final f<PartRepository> partRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  public TireFormScreenViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<TireRepository> tiresRepositoryProvider,
      f<PartRepository> partRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.tiresRepositoryProvider = tiresRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public TireFormScreenViewModel get() {
    // Order must match the view model constructor: saved state, vehicles, tires, parts, session.
    // Each provider is read once per call.
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), tiresRepositoryProvider.get(), partRepositoryProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Same as the constructor. Nothing is cached, so each call returns a separate factory.
   */
  public static TireFormScreenViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<TireRepository> tiresRepositoryProvider,
      f<PartRepository> partRepositoryProvider,
      f<SessionService> sessionServiceProvider) {
    return new TireFormScreenViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, tiresRepositoryProvider, partRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without providers.
   */
  public static TireFormScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      VehicleRepository vehicleRepository, TireRepository tiresRepository,
      PartRepository partRepository, SessionService sessionService) {
    return new TireFormScreenViewModel(savedStateHandle, vehicleRepository, tiresRepository, partRepository, sessionService);
  }
}
