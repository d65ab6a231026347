/*
 * Supplies VehicleAssignmentRepository objects for Dagger by keeping the assignment API provider
 * and resolving it inside each get() call before constructing the repository through newInstance.
 */
package com.norletix.go_app.repositories.vehicle_assignment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.VehicleAssignmentApi;

public final class VehicleAssignmentRepository_Factory implements Factory<VehicleAssignmentRepository> {
  private final Provider<VehicleAssignmentApi> apiProvider;

  public VehicleAssignmentRepository_Factory(Provider<VehicleAssignmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleAssignmentRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the provider without resolving it and leaves
   * that to get().
   */
  public static VehicleAssignmentRepository_Factory create(
      Provider<VehicleAssignmentApi> apiProvider) {
    return new VehicleAssignmentRepository_Factory(apiProvider);
  }

  public static VehicleAssignmentRepository newInstance(VehicleAssignmentApi api) {
    return new VehicleAssignmentRepository(api);
  }
}
