/*
 * Builds VehicleAssignmentDetailViewModel instances for the Dagger graph. The constructor stores
 * six providers. get() resolves each one at call time and passes the results to newInstance, which
 * calls the view model constructor in a fixed argument order. create() is the static entry point
 * for building the factory. newInstance builds the view model directly from dependencies that are
 * already resolved.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;

public final class VehicleAssignmentDetailViewModel_Factory implements Factory<VehicleAssignmentDetailViewModel> {
  /**
   * Providers are held instead of values, so no dependency is resolved when the factory is built,
   * only when get() runs.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider;

  private final Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VehicleAssignmentDetailViewModel_Factory(
      Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleAssignmentDetailBuilderProvider = vehicleAssignmentDetailBuilderProvider;
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VehicleAssignmentDetailViewModel get() {
    // Every call resolves all six providers in field order and returns a new view model, because
    // newInstance always uses new. Whether the dependencies themselves are shared depends on how
    // each provider is scoped in the graph.
    return newInstance(sessionServiceProvider.get(), customFieldRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleAssignmentDetailBuilderProvider.get(), vehicleAssignmentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so nothing is resolved until get().
   */
  public static VehicleAssignmentDetailViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VehicleAssignmentDetailViewModel_Factory(sessionServiceProvider, customFieldRepositoryProvider, vehicleRepositoryProvider, vehicleAssignmentDetailBuilderProvider, vehicleAssignmentRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the view model constructor exactly: session service, custom
   * field repository, vehicle repository, detail builder, assignment repository, saved state
   * handle.
   */
  public static VehicleAssignmentDetailViewModel newInstance(SessionService sessionService,
      CustomFieldRepository customFieldRepository, VehicleRepository vehicleRepository,
      VehicleAssignmentDetailBuilder vehicleAssignmentDetailBuilder,
      VehicleAssignmentRepository vehicleAssignmentRepository, SavedStateHandle savedStateHandle) {
    return new VehicleAssignmentDetailViewModel(sessionService, customFieldRepository, vehicleRepository, vehicleAssignmentDetailBuilder, vehicleAssignmentRepository, savedStateHandle);
  }
}
