package com.norletix.go_app.view_models.vehicle_assignments;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.VehicleAssignmentApi;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;

/**
 * Builds VehicleAssignmentsListViewModel from a repository holder and an API holder. Neither is
 * fetched until get() runs.
 */
public final class VehicleAssignmentsListViewModel_Factory implements b_2<VehicleAssignmentsListViewModel> {
  private final f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final f<VehicleAssignmentApi> vehicleAssignmentApiProvider;

  public VehicleAssignmentsListViewModel_Factory(
      f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      f<VehicleAssignmentApi> vehicleAssignmentApiProvider) {
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.vehicleAssignmentApiProvider = vehicleAssignmentApiProvider;
  }

  @Override
  public VehicleAssignmentsListViewModel get() {
    // Each call fetches both dependencies and builds a new view model. Arguments must keep the
    // order of the newInstance parameters.
    return newInstance(vehicleAssignmentRepositoryProvider.get(), vehicleAssignmentApiProvider.get());
  }

  public static VehicleAssignmentsListViewModel_Factory create(
      f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      f<VehicleAssignmentApi> vehicleAssignmentApiProvider) {
    // Returns a new factory on every call, not a shared one.
    return new VehicleAssignmentsListViewModel_Factory(vehicleAssignmentRepositoryProvider, vehicleAssignmentApiProvider);
  }

  public static VehicleAssignmentsListViewModel newInstance(
      VehicleAssignmentRepository vehicleAssignmentRepository,
      VehicleAssignmentApi vehicleAssignmentApi) {
    return new VehicleAssignmentsListViewModel(vehicleAssignmentRepository, vehicleAssignmentApi);
  }
}
