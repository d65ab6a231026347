/*
 * Builds GetVehicleTypes use cases for Dagger around a VehicleTypeRepository provider kept from
 * construction. get() resolves a repository and delegates to newInstance, and the static methods
 * let callers make a factory or a use case without an instance.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case;

import com.norletix.go_app.features.vehiclesv2.domain.repository.VehicleTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleTypes_Factory implements Factory<GetVehicleTypes> {
  private final Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider;

  public GetVehicleTypes_Factory(
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider) {
    this.vehicleTypeRepositoryProvider = vehicleTypeRepositoryProvider;
  }

  @Override
  public GetVehicleTypes get() {
    // A new GetVehicleTypes is made on each call, and no instance is cached here.
    return newInstance(vehicleTypeRepositoryProvider.get());
  }

  public static GetVehicleTypes_Factory create(
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider) {
    return new GetVehicleTypes_Factory(vehicleTypeRepositoryProvider);
  }

  public static GetVehicleTypes newInstance(VehicleTypeRepository vehicleTypeRepository) {
    return new GetVehicleTypes(vehicleTypeRepository);
  }
}
