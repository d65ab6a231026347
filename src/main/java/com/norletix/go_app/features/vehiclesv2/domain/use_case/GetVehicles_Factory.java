/*
 * Creates GetVehicles use cases for Dagger, each wrapping a VehicleRepository taken from the
 * provider stored at construction. create() wraps a provider in a factory, and newInstance() skips
 * the provider entirely.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case;

import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicles_Factory implements Factory<GetVehicles> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public GetVehicles_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public GetVehicles get() {
    // The repository is resolved at this call, not when the factory is built.
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static GetVehicles_Factory create(Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new GetVehicles_Factory(vehicleRepositoryProvider);
  }

  public static GetVehicles newInstance(VehicleRepository vehicleRepository) {
    return new GetVehicles(vehicleRepository);
  }
}
