/*
 * Supplies VehicleTypeRepositoryImpl objects to Dagger from a VehicleTypeApi provider and a
 * CoroutineDispatcher provider. The static create method stores both providers but resolves
 * neither. Each get call resolves them and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.norletix.go_app.features.vehicles.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleTypeApi;

public final class VehicleTypeRepositoryImpl_Factory implements Factory<VehicleTypeRepositoryImpl> {
  private final Provider<VehicleTypeApi> vehicleTypeApiProvider;

  /**
   * Dispatcher provider, read on each get together with the type API provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleTypeRepositoryImpl_Factory(Provider<VehicleTypeApi> vehicleTypeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleTypeApiProvider = vehicleTypeApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleTypeRepositoryImpl get() {
    // The type API comes first and the dispatcher second, matching the constructor order, and
    // every call returns a new repository.
    return newInstance(vehicleTypeApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleTypeRepositoryImpl_Factory create(
      Provider<VehicleTypeApi> vehicleTypeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleTypeRepositoryImpl_Factory(vehicleTypeApiProvider, dispatcherProvider);
  }

  public static VehicleTypeRepositoryImpl newInstance(VehicleTypeApi vehicleTypeApi,
      CoroutineDispatcher dispatcher) {
    return new VehicleTypeRepositoryImpl(vehicleTypeApi, dispatcher);
  }
}
