/*
 * Supplies GetVehicleStatuses objects to Dagger from a stored VehicleStatusRepository provider.
 * get() pulls a repository from it and passes it to newInstance, while the static create() and
 * newInstance() build the factory or the use case directly.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case;

import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleStatuses_Factory implements Factory<GetVehicleStatuses> {
  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  public GetVehicleStatuses_Factory(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider) {
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
  }

  @Override
  public GetVehicleStatuses get() {
    // The provider is asked on every call, so each use case gets whatever repository the
    // provider's scope yields.
    return newInstance(vehicleStatusRepositoryProvider.get());
  }

  public static GetVehicleStatuses_Factory create(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider) {
    return new GetVehicleStatuses_Factory(vehicleStatusRepositoryProvider);
  }

  public static GetVehicleStatuses newInstance(VehicleStatusRepository vehicleStatusRepository) {
    return new GetVehicleStatuses(vehicleStatusRepository);
  }
}
