package com.norletix.go_app.repositories.vehicle_assignment;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.VehicleAssignmentApi;

/**
 * Keeps only the API provider, and no API instance is requested until get() is called.
 */
public final class VehicleAssignmentRepository_Factory implements b_2<VehicleAssignmentRepository> {
  private final f<VehicleAssignmentApi> apiProvider;

  public VehicleAssignmentRepository_Factory(f<VehicleAssignmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleAssignmentRepository get() {
    // Each call produces a new repository instead of reusing an earlier one.
    return newInstance(apiProvider.get());
  }

  public static VehicleAssignmentRepository_Factory create(
      f<VehicleAssignmentApi> apiProvider) {
    return new VehicleAssignmentRepository_Factory(apiProvider);
  }

  public static VehicleAssignmentRepository newInstance(VehicleAssignmentApi api) {
    return new VehicleAssignmentRepository(api);
  }
}
