/*
 * Builds FetchVehicleLocationUseCase objects for Dagger from a VehicleRepository provider. create
 * only stores the provider. Each get call resolves the repository and passes it to newInstance,
 * which constructs a new use case, so this factory caches nothing.
 */
package com.norletix.go_app.features.last_known_location.useCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class FetchVehicleLocationUseCase_Factory implements Factory<FetchVehicleLocationUseCase> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public FetchVehicleLocationUseCase_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public FetchVehicleLocationUseCase get() {
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static FetchVehicleLocationUseCase_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new FetchVehicleLocationUseCase_Factory(vehicleRepositoryProvider);
  }

  /**
   * Takes a repository directly, skipping the provider.
   */
  public static FetchVehicleLocationUseCase newInstance(VehicleRepository vehicleRepository) {
    return new FetchVehicleLocationUseCase(vehicleRepository);
  }
}
