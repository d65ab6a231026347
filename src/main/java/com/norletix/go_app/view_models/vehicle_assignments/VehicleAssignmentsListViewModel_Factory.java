/*
 * Builds VehicleAssignmentsListViewModel from a vehicle assignment repository and a vehicle
 * assignment API. The factory keeps both providers and resolves them on every get(), then passes
 * them to newInstance in constructor order. create() only wraps the providers, and newInstance
 * builds the view model from values that are already resolved.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleAssignmentApi;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;

public final class VehicleAssignmentsListViewModel_Factory implements Factory<VehicleAssignmentsListViewModel> {
  private final Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final Provider<VehicleAssignmentApi> vehicleAssignmentApiProvider;

  public VehicleAssignmentsListViewModel_Factory(
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<VehicleAssignmentApi> vehicleAssignmentApiProvider) {
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.vehicleAssignmentApiProvider = vehicleAssignmentApiProvider;
  }

  @Override
  public VehicleAssignmentsListViewModel get() {
    // Each call returns a new view model. The repository provider is resolved before the API
    // provider.
    return newInstance(vehicleAssignmentRepositoryProvider.get(), vehicleAssignmentApiProvider.get());
  }

  public static VehicleAssignmentsListViewModel_Factory create(
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<VehicleAssignmentApi> vehicleAssignmentApiProvider) {
    return new VehicleAssignmentsListViewModel_Factory(vehicleAssignmentRepositoryProvider, vehicleAssignmentApiProvider);
  }

  /**
   * The argument order must match the view model constructor: repository first, then API.
   */
  public static VehicleAssignmentsListViewModel newInstance(
      VehicleAssignmentRepository vehicleAssignmentRepository,
      VehicleAssignmentApi vehicleAssignmentApi) {
    return new VehicleAssignmentsListViewModel(vehicleAssignmentRepository, vehicleAssignmentApi);
  }
}
