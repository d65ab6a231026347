/*
 * Builds VehicleListViewModel instances from a provider of VehicleRepository. create() and the
 * constructor yield equivalent factories, and newInstance() skips the provider when a repository
 * is already at hand.
 */
package com.norletix.go_app.view_models.vehicle.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Each get() builds a new VehicleListViewModel and asks its provider for the VehicleRepository on
 * every call.
 */
public final class VehicleListViewModel_Factory implements Factory<VehicleListViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleListViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleListViewModel get() {
    return newInstance(vehicleRepositoryProvider.get());
  }

  public static VehicleListViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleListViewModel_Factory(vehicleRepositoryProvider);
  }

  /**
   * Takes a repository that has already been obtained, so get() and direct callers share one
   * construction path.
   */
  public static VehicleListViewModel newInstance(VehicleRepository vehicleRepository) {
    return new VehicleListViewModel(vehicleRepository);
  }
}
