/*
 * Creates GetVehicle use cases for Dagger from a VehicleRepository provider. get() resolves a
 * repository and calls the static newInstance, which also works on its own when a repository is
 * already at hand.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case;

import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicle_Factory implements Factory<GetVehicle> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public GetVehicle_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public GetVehicle get() {
    // Nothing is cached, so repeated get() calls return distinct use cases.
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static GetVehicle_Factory create(Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new GetVehicle_Factory(vehicleRepositoryProvider);
  }

  public static GetVehicle newInstance(VehicleRepository vehicleRepository) {
    return new GetVehicle(vehicleRepository);
  }
}
