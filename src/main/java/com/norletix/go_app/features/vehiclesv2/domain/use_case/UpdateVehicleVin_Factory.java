/*
 * Makes UpdateVehicleVin use cases for Dagger: the factory keeps a VehicleRepository provider, and
 * each get() resolves a repository and passes it through newInstance. create() and newInstance()
 * are static entry points for building either object directly.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case;

import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVehicleVin_Factory implements Factory<UpdateVehicleVin> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public UpdateVehicleVin_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public UpdateVehicleVin get() {
    // Each call yields a fresh use case, and none is kept.
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static UpdateVehicleVin_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new UpdateVehicleVin_Factory(vehicleRepositoryProvider);
  }

  public static UpdateVehicleVin newInstance(VehicleRepository vehicleRepository) {
    return new UpdateVehicleVin(vehicleRepository);
  }
}
