/*
 * Builds a VehicleRepositoryImpl from a VehicleApi and a CoroutineDispatcher. The constructor and
 * create only store the two providers. Each get() resolves both providers and hands the values to
 * newInstance, which calls the constructor, so every get() returns a new repository.
 */
package com.norletix.go_app.features.vehiclesv2.data.repository;

import com.norletix.go_app.features.vehiclesv2.data.remote.VehicleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class VehicleRepositoryImpl_Factory implements Factory<VehicleRepositoryImpl> {
  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VehicleRepositoryImpl_Factory(Provider<VehicleApi> vehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VehicleRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API provider is asked before the dispatcher
    // provider; an exception from the first means the second is never asked.
    return newInstance(vehicleApiProvider.get(), dispatcherProvider.get());
  }

  public static VehicleRepositoryImpl_Factory create(Provider<VehicleApi> vehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VehicleRepositoryImpl_Factory(vehicleApiProvider, dispatcherProvider);
  }

  public static VehicleRepositoryImpl newInstance(VehicleApi vehicleApi,
      CoroutineDispatcher dispatcher) {
    // Needs no providers, so callers that already hold both dependencies can use it directly.
    return new VehicleRepositoryImpl(vehicleApi, dispatcher);
  }
}
