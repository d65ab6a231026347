/*
 * Supplies VehicleStatusRepositoryImpl objects to Dagger from two providers, one for a
 * VehicleStatusApi and one for a CoroutineDispatcher. The static create method stores both
 * providers without resolving either. Each get call resolves them and hands them to newInstance,
 * which calls the repository constructor.
 */
package com.norletix.go_app.features.vehicles.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleStatusApi;

public final class VehicleStatusRepositoryImpl_Factory implements Factory<VehicleStatusRepositoryImpl> {
  private final Provider<VehicleStatusApi> vehicleStatusApiProvider;

  /**
   * Dispatcher provider, resolved on every get alongside the status API provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleStatusRepositoryImpl_Factory(
      Provider<VehicleStatusApi> vehicleStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleStatusApiProvider = vehicleStatusApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleStatusRepositoryImpl get() {
    // The status API is fetched before the dispatcher, matching the constructor's parameter order,
    // and each call returns a separate repository.
    return newInstance(vehicleStatusApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleStatusRepositoryImpl_Factory create(
      Provider<VehicleStatusApi> vehicleStatusApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleStatusRepositoryImpl_Factory(vehicleStatusApiProvider, dispatcherProvider);
  }

  public static VehicleStatusRepositoryImpl newInstance(VehicleStatusApi vehicleStatusApi,
      CoroutineDispatcher dispatcher) {
    return new VehicleStatusRepositoryImpl(vehicleStatusApi, dispatcher);
  }
}
