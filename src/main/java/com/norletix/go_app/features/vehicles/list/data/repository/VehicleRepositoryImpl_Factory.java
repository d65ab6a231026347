/*
 * Supplies VehicleRepositoryImpl objects to Dagger from a VehicleApi provider and a
 * CoroutineDispatcher provider. The static create method stores both providers without resolving
 * them. Each get call resolves both and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.norletix.go_app.features.vehicles.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi;

public final class VehicleRepositoryImpl_Factory implements Factory<VehicleRepositoryImpl> {
  private final Provider<VehicleApi> vehicleApiProvider;

  /**
   * Dispatcher handed to the repository along with the API.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleRepositoryImpl_Factory(Provider<VehicleApi> vehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleRepositoryImpl get() {
    // The API is resolved before the dispatcher, in constructor order, and every call returns a
    // new repository.
    return newInstance(vehicleApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleRepositoryImpl_Factory create(Provider<VehicleApi> vehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, dispatcherProvider);
  }

  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi,
      CoroutineDispatcher dispatcher) {
    return new VehicleRepositoryImpl(vehicleApi, dispatcher);
  }
}
