/*
 * Builds ApprovedVehiclesScreenViewModel instances from three providers: vehicle repository, saved
 * state handle and session service. The constructor or create stores the providers without calling
 * them. get asks each provider once, left to right, and passes the results to newInstance, which
 * calls the view model constructor, so every get returns a new view model. All members list the
 * three dependencies in the same order.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApprovedVehiclesScreenViewModel_Factory implements Factory<ApprovedVehiclesScreenViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * In Hilt's ViewModelComponent, the SavedStateHandle binding belongs to the view model being
   * created. The handle passed in therefore carries that screen's saved state and arguments.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ApprovedVehiclesScreenViewModel_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ApprovedVehiclesScreenViewModel get() {
    // Provider calls run in argument order: repository, then handle, then session. If one throws,
    // no view model is built.
    return newInstance(vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get());
  }

  public static ApprovedVehiclesScreenViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ApprovedVehiclesScreenViewModel_Factory(vehicleRepositoryProvider, savedStateHandleProvider, sessionServiceProvider);
  }

  /**
   * For callers that already hold the three objects. The order must match the view model
   * constructor: repository, handle, session.
   */
  public static ApprovedVehiclesScreenViewModel newInstance(VehicleRepository vehicleRepository,
      SavedStateHandle savedStateHandle, SessionService sessionService) {
    return new ApprovedVehiclesScreenViewModel(vehicleRepository, savedStateHandle, sessionService);
  }
}
