/*
 * Builds VehicleUpdateUseCase objects: get pulls a VehicleRepository from the held provider and
 * hands it to newInstance, which runs the constructor, so each get yields a new use case. create
 * is a static way to build the factory from a provider.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleUpdateUseCase_Factory implements Factory<VehicleUpdateUseCase> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleUpdateUseCase_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleUpdateUseCase get() {
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static VehicleUpdateUseCase_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleUpdateUseCase_Factory(vehicleRepositoryProvider);
  }

  public static VehicleUpdateUseCase newInstance(VehicleRepository vehicleRepository) {
    return new VehicleUpdateUseCase(vehicleRepository);
  }
}
